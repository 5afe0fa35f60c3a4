package com.ixtevan.imui.chatinput.emoji;

/**
 * One emoji: its drawable name (img), the bracketed word in text and the resolved drawable id.
 */
public class EmojiBean {
    private String img;
    private String word;
    private int id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWord() {
        return word;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
