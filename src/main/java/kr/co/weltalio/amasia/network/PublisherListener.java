/*
 * Forwards the arguments of each "publisher" socket event unchanged to the manager's
 * publisherCallback.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

class PublisherListener implements Emitter.Listener {

    final ChatSocketManager manager;

    PublisherListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        manager.publisherCallback.call(args);
    }
}
