/*
 * Routes of the backend replacement, one per call of the app's RetrofitService.API that a job makes.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

class Api {
    private final BackendServer server;
    private final State state;

    Api(BackendServer server, State state) {
        this.server = server;
        this.state = state;
    }

    void register() {
        server.route("POST", "startup/{platform}", this::startup);
    }

    private Object startup(BackendServer.Call call) {
        Map<String, Object> startup = new LinkedHashMap<>();
        startup.put("platform", call.params.get(0));
        startup.put("currentVersion", state.currentVersion);
        startup.put("maintenance", state.maintenance);
        startup.put("maintenanceInfo", state.maintenanceInfo);
        startup.put("forceUpdate", state.forceUpdate);
        startup.put("amqp", state.amqp);
        startup.put("paymentKey", "KR");
        startup.put("dayPin", 30);
        startup.put("dayPinGlobal", 20);
        startup.put("newDayPin", "{\"M\":{\"GRADE1\":30,\"GRADE2\":40,\"GRADE3\":50,\"GRADE4\":60,\"GRADE5\":70},"
                + "\"F\":{\"GRADE_FEMALE\":20,\"GRADE_PUBLISHER\":20}}");
        startup.put("currency", 1);
        startup.put("pinInfo", "{\"pinInfo_v1\":["
                + pin("amasia_pin_350", 350, 3300, 0) + "," + pin("amasia_pin_1050", 1050, 9900, 50) + ","
                + pin("amasia_pin_2100", 2100, 19800, 150) + "," + pin("amasia_pin_3500", 3500, 33000, 300) + ","
                + pin("amasia_pin_7000", 7000, 66000, 700) + "," + pin("amasia_pin_17500", 17500, 165000, 2000) + ","
                + pin("amasia_pin_35000", 35000, 330000, 5000) + "," + pin("amasia_pin_87500", 87500, 825000, 15000) + "]}");
        startup.put("starInfo", "{\"starInfo\":[" + star(1, 100) + "," + star(5, 500) + "," + star(10, 1000) + ","
                + star(30, 3000) + "," + star(50, 5000) + "," + star(100, 10000) + "," + star(300, 30000) + ","
                + star(500, 50000) + "]}");
        startup.put("styleInfo", "{\"styleInfo\":[]}");
        startup.put("restrictWords", "{\"restrictWords\":[\"spam\"]}");
        startup.put("restrictIds", "{\"restrictIds\":[\"admin\"]}");
        startup.put("masterIds", "{\"masterIds\":[\"amasia\"]}");
        startup.put("rewardEvent", "{\"male\":{\"isDoing\":false,\"pin\":0},\"female\":{\"isDoing\":false,\"pin\":0}}");
        return startup;
    }

    private static String pin(String id, int pin, int price, int bonus) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + pin + " pins\",\"price\":" + price + ",\"pin\":" + pin + ",\"bonus\":" + bonus + "}";
    }

    private static String star(int star, int price) {
        return "{\"name\":\"" + star + " stars\",\"star\":" + star + ",\"price\":" + price + ",\"bonus\":0}";
    }
}
