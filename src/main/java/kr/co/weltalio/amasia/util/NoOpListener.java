/*
 * Placeholder for the chat socket's system event that ignores every event it receives.
 */
package kr.co.weltalio.amasia.util;

import io.socket.emitter.Emitter;

class NoOpListener implements Emitter.Listener {

    final ChatSession owner;

    NoOpListener(ChatSession owner){
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {}
}
