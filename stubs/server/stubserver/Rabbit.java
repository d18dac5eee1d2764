/*
 * Part of the backend replacement standing in for the product's server: how it hands chat events to the app.
 * The app consumes from RabbitMQ (network/ChatSocketManager.connectRabbit + RabbitMessageConsumer): a fanout
 * exchange named {userId}, bound to the durable queue {userId}_queue, carrying JSON with a socket_type of
 * socket_type_msg, socket_type_join, socket_type_system or socket_type_publisher. This class publishes there,
 * with the credentials the startup answer gives (State.amqp). When RabbitMQ can't be reached it drops the
 * event and tries to connect again on a later one, so REST and socket.io keep working.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;

public class Rabbit {
    private final State state;
    private Connection connection;
    private Channel channel;
    private long lastTry;
    public String host = "127.0.0.1";

    Rabbit(State state) {
        this.state = state;
    }

    /** Sends one event to the user's exchange; answers whether RabbitMQ took it. */
    public synchronized boolean publish(String userId, String socketType, JsonObject event) {
        if (userId == null || !connect()) {
            return false;
        }
        JsonObject body = event.deepCopy();
        body.addProperty("socket_type", socketType);
        try {
            channel.exchangeDeclare(userId, "fanout", true);
            channel.queueDeclare(userId + "_queue", true, false, false, null);
            channel.queueBind(userId + "_queue", userId, "");
            channel.basicPublish(userId, "", null, body.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            System.err.println("backend replacement: RabbitMQ publish failed: " + e);
            close();
            return false;
        }
    }

    private boolean connect() {
        if (channel != null && channel.isOpen()) {
            return true;
        }
        if (System.currentTimeMillis() - lastTry < 2000) {
            return false;
        }
        lastTry = System.currentTimeMillis();
        try {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri("amqp://" + state.amqp + "@" + host);
            factory.setConnectionTimeout(2000);
            connection = factory.newConnection();
            channel = connection.createChannel();
            return true;
        } catch (Exception e) {
            System.err.println("backend replacement: RabbitMQ not reachable: " + e);
            close();
            return false;
        }
    }

    public synchronized void close() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (Exception ignored) {
        }
        connection = null;
        channel = null;
    }
}
