/*
 * The backend replacement's memory: settings the startup call hands out, and what clients sent before.
 */
package stubserver;

public class State {
    public boolean maintenance;
    public String maintenanceInfo = "The service is under maintenance.";
    public boolean forceUpdate;
    public String currentVersion = "1.0.0";
    /** user:password for RabbitMQ on this machine. */
    public String amqp = "guest:guest";
}
