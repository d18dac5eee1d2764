package kr.co.weltalio.amasia.network;

import c.d.a.b.a_2;

class PublisherListener implements a_2.a_3 {

    final ChatSocketManager manager;

    PublisherListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object... args) {
        // publisherCallback must be set before a "publisher" event arrives.
        manager.publisherCallback.a(args);
    }
}
