/*
 * Holds the three strings of one list entry. They are set once in the constructor and read through
 * getters.
 */
package com.drabedex.master;

/** One entry of a season list page: its picture, its name and its detail text. */
public class item {
    private final String image;
    private final String text;
    private final String detail;

    /**
     * Takes the values as given, with no null or empty checks.
     */
    public item(String image, String text, String detail) {
        this.image = image;
        this.text = text;
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getDetail() {
        return detail;
    }
}
