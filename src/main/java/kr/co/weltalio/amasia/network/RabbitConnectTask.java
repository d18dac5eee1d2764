/*
 * Runnable wrapper so connectRabbitAsync can run connectRabbit on a background thread.
 */
package kr.co.weltalio.amasia.network;

class RabbitConnectTask implements Runnable {

    final ChatSocketManager manager;

    RabbitConnectTask(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.connectRabbit();
    }
}
