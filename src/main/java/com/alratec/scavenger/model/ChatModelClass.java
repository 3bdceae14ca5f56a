/*
 * Holds a text and a boolean flag, readable only; with no setters, they keep null and false unless
 * filled reflectively.
 */
package com.alratec.scavenger.model;

public class ChatModelClass {

    private String content;
    private boolean myMessage;

    public String getContent() {
        return content;
    }

    public boolean myMessage() {
        return myMessage;
    }
}
