package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * One answer of an event. content is the HTML shown on the result screen.
 */
public class MainEventOptionModel implements Serializable {
    private String optionId;
    private String name;
    private String content;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getOptionId() {
        return optionId;
    }
}
