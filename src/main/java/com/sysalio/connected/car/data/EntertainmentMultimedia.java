/*
 * Immutable media metadata holding nullable title, artist and album strings plus an audio source
 * constant. It also offers a JSON text template for the same three strings.
 */
package com.sysalio.connected.car.data;

public class EntertainmentMultimedia {

    public final String title;
    public final String artist;
    public final String album;
    public final AudioSource audioSource;

    /**
     * Three %s slots are filled in order title, artist, album by String.format; the source field
     * is fixed text in the template, not taken from audioSource.
     */
    public static final String MULTIMEDIA_JSON_PATTERN =
            "{\"multimedia\":{\"title\":\"%s\",\"artist\":\"%s\",\"album\":\"%s\",\"source\":61}}";

    public EntertainmentMultimedia(String title, String artist, String album, AudioSource audioSource) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.audioSource = audioSource;
    }

    @Override
    public String toString() {
        // Unlike the neighbouring classes, this yields one comma-separated line with quoted values
        // and omits audioSource. A null title prints as title='null'.
        return String.format("title='%s', artist='%s', album='%s'", title, artist, album);
    }

    public enum AudioSource {
        A4A, AUX_IN, BELL, BROWSER, CD, DAB, DVD, GONG, HARD_DISK, IPOD, MICROPHONE, MINI_DISC, MPEG, SAT_NAV, PARK_DISTANCE_CONTROL, RADIO, TELEPHONE, TV, TV_DIGIAL, USB, VIDEO, VOICE, VOICE_RECOGNITION, VOICE_RECORD
    }
}
