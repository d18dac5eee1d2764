package kr.co.weltalio.amasia.model;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

/**
 * A main-screen event. A selectable event lets the user choose an option; any other event draws
 * one at random. Submitting costs pin.
 */
public class MainEventModel implements Serializable {
    private int id;
    private String title;
    private String content;
    private String imageUrl;
    private int pin;
    private boolean isSelectable;
    private List<MainEventOptionModel> options;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Looks the option up by its option id; null when no option has it.
     */
    public MainEventOptionModel getOptionByName(String optionId) {
        for (MainEventOptionModel option : options) {
            if (option.getOptionId().equals(optionId)) {
                return option;
            }
        }
        return null;
    }

    public List<MainEventOptionModel> getOptions() {
        return options;
    }

    /**
     * Option names in list order, so a choice index matches getOptions().
     */
    public String[] getOptionsStringArray() {
        String[] names = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            names[i] = options.get(i).getName();
        }
        return names;
    }

    public int getPin() {
        return pin;
    }

    /**
     * Null when the event has no options.
     */
    public MainEventOptionModel getRandomOption() {
        if (options == null || options.isEmpty()) {
            return null;
        }
        return options.get(new Random().nextInt(options.size()));
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelectable() {
        return isSelectable;
    }
}
