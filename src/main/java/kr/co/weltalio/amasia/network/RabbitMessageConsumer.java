/*
 * RabbitMQ consumer for the user's queue. It parses each delivery body as JSON and hands it to a
 * ChatSocketManager handler chosen by its socket_type field.
 */
package kr.co.weltalio.amasia.network;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;

import org.json.JSONObject;

import app.session.UserSession;

class RabbitMessageConsumer extends DefaultConsumer {

    final ChatSocketManager manager;

    RabbitMessageConsumer(ChatSocketManager manager, Channel channel) {
        super(channel);
        this.manager = manager;
    }

    @Override
    public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
        super.handleDelivery(consumerTag, envelope, properties, body);
        long deliveryTag = envelope.getDeliveryTag();
        try {
            JSONObject customMessage = new JSONObject(new String(body));
            // Unknown socket_type values are ignored, but the delivery is still acknowledged
            // below.
            if (customMessage.getString("socket_type").equals("socket_type_msg")) {
                manager.handleMessage(customMessage);
            } else if (customMessage.getString("socket_type").equals("socket_type_join")) {
                manager.handleJoin(customMessage);
            } else if (customMessage.getString("socket_type").equals("socket_type_system")) {
                manager.handleSystemMessage(customMessage);
            } else if (customMessage.getString("socket_type").equals("socket_type_publisher")) {
                // A publisher message is reshaped as a direct message. For user "u1" and sender
                // "p9", receiverId becomes "u1" and channelId "u1_p9", and it then goes through
                // handleMessage.
                String userId = UserSession.getInstance().user.getUserId();
                customMessage.put("receiverId", userId);
                customMessage.put("channelId", userId + "_" + customMessage.getString("senderId"));
                manager.handleMessage(customMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so even unparseable deliveries are acked and the broker sends the
        // next one under the prefetch limit of 1.
        manager.channel.basicAck(deliveryTag, false);
    }
}
