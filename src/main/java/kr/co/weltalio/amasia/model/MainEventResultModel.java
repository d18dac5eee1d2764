package kr.co.weltalio.amasia.model;

/**
 * The user's stored answer to an event.
 */
public class MainEventResultModel {
    private MainEventOptionModel option;

    public MainEventOptionModel getOption() {
        return option;
    }
}
