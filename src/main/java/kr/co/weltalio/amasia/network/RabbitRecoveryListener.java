/*
 * Recovery listener attached to the RabbitMQ channel. It only logs when automatic recovery starts
 * and when it succeeds, and changes no manager state.
 */
package kr.co.weltalio.amasia.network;

import com.rabbitmq.client.Recoverable;
import com.rabbitmq.client.RecoveryListener;

class RabbitRecoveryListener implements RecoveryListener {

    final ChatSocketManager manager;

    RabbitRecoveryListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleRecovery(Recoverable recoverable) {
        manager.logDebug("------------- RabbitMQ Recover OK --------------");
    }

    @Override
    public void handleRecoveryStarted(Recoverable recoverable) {
        manager.logDebug("------------- RabbitMQ Recover Started --------------");
    }

}
