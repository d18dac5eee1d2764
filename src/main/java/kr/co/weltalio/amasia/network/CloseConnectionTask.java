package kr.co.weltalio.amasia.network;

/**
 * Closes the channel, then the connection, off the caller's thread. Each has its own try, so a
 * failure on the channel does not skip the connection. Fields and rabbitConnected keep their values.
 */
class CloseConnectionTask implements Runnable {

    final ChatSocketManager manager;

    CloseConnectionTask(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.channel != null && manager.channel.isOpen()) {
                manager.channel.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (manager.connection != null && manager.connection.isOpen()) {
                manager.connection.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
