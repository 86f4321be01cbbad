package com.sysalio.connected.ui.model;

/**
 * The title, artist and album shown by the head unit for the playing media.
 */
public class MultimediaInfo {

    public String title;
    public String artist;
    public String album;

    public MultimediaInfo() {
    }

    public MultimediaInfo(String artist, String album, String title) {
        this.artist = artist;
        this.album = album;
        this.title = title;
    }
}
