/*
 * Stand-in for Android's media provider (MediaStore, authority "media") and its media scanner,
 * which the Android host (Robolectric) does not have. scan(folder) lists the audio files under a
 * folder as the scanner does: title, artist, album, track number, composer, genre and duration from
 * their tags (read with jaudiotagger; a file without tags gets its file name as title, "<unknown>"
 * as artist and its folder's name as album), the album's art from the picture in the tags or from
 * an image beside the tracks (cover, folder, albumart, front), and playlists from .m3u files. The
 * rows sit in an in-memory SQLite database under MediaStore's column names and answer the audio
 * URIs: external/audio/media, genres, genres/<id>/members, playlists, playlists/<id>/members and
 * albums. Every listed file counts as music (is_music = 1).
 *
 * Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY)
 * and call scan(folder) on the instance that returns.
 */
package standin.audioplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MediaStoreProvider extends ContentProvider {

    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "m4b", "aac", "ogg",
            "oga", "opus", "flac", "wav", "wma", "aif", "aiff");

    private static final List<String> ART = Arrays.asList("cover", "folder", "albumart", "front");

    /** The table behind each URI of external/audio. */
    private static final Map<String, String> TABLES = new HashMap<String, String>();

    static {
        TABLES.put("media", "audio");
        TABLES.put("genres", "genres");
        TABLES.put("playlists", "playlists");
        TABLES.put("albums", "albums");
    }

    private static final String[] SCHEMA = {
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, track INTEGER,"
                    + " duration INTEGER, artist_id INTEGER, artist TEXT, album_id INTEGER,"
                    + " album TEXT, composer TEXT, genre_id INTEGER, _data TEXT UNIQUE,"
                    + " is_music INTEGER DEFAULT 1)",
            "CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT UNIQUE)",
            "CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT UNIQUE)",
            "CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, album_key TEXT UNIQUE,"
                    + " album_art TEXT)",
            "CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT, _data TEXT)",
            "CREATE TABLE playlist_map (_id INTEGER PRIMARY KEY, playlist_id INTEGER,"
                    + " audio_id INTEGER, play_order INTEGER)",
            "CREATE VIEW playlist_members AS SELECT playlist_map.*, is_music FROM playlist_map"
                    + " JOIN audio ON audio._id = audio_id" };

    /** Kept so that the level set here is not lost with a collected logger. */
    private static final Logger TAG_LOG = Logger.getLogger("org.jaudiotagger");

    private SQLiteDatabase mDatabase;

    @Override
    public boolean onCreate() {
        TAG_LOG.setLevel(Level.OFF);
        mDatabase = SQLiteDatabase.create(null);
        for (String statement : SCHEMA) {
            mDatabase.execSQL(statement);
        }
        return true;
    }

    /** Lists the audio files and playlists under the folder, in name order. */
    public void scan(File folder) {
        List<File> playlists = new ArrayList<File>();
        walk(folder.getAbsoluteFile().toPath().normalize().toFile(), playlists);
        for (File playlist : playlists) {
            addPlaylist(playlist);
        }
    }

    private void walk(File folder, List<File> playlists) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String extension = extension(file);
            if (file.isDirectory()) {
                walk(file, playlists);
            } else if (extension.equals("m3u") || extension.equals("m3u8")) {
                playlists.add(file);
            } else if (AUDIO.contains(extension)) {
                addTrack(file);
            }
        }
    }

    private void addTrack(File file) {
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        values.put("track", 0);
        values.put("duration", 0);
        String artist = "<unknown>";
        String album = file.getParentFile().getName();
        String genre = "";
        byte[] art = null;
        try {
            AudioFile audio = AudioFileIO.read(file);
            values.put("duration",
                    Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000));
            Tag tag = audio.getTag();
            if (tag != null) {
                putIfSet(values, "title", tag.getFirst(FieldKey.TITLE));
                putIfSet(values, "composer", tag.getFirst(FieldKey.COMPOSER));
                values.put("track", number(tag.getFirst(FieldKey.DISC_NO)) * 1000
                        + number(tag.getFirst(FieldKey.TRACK)));
                artist = orElse(tag.getFirst(FieldKey.ARTIST), artist);
                album = orElse(tag.getFirst(FieldKey.ALBUM), album);
                genre = tag.getFirst(FieldKey.GENRE);
                Artwork artwork = tag.getFirstArtwork();
                art = artwork != null ? artwork.getBinaryData() : null;
            }
        } catch (Exception e) {
            // unreadable tags: the file is listed under its name, as the scanner does
        }
        values.put("artist", artist);
        values.put("artist_id", idOf("artists", "artist", artist, new ContentValues()));
        ContentValues albumValues = new ContentValues();
        albumValues.put("album", album);
        albumValues.put("album_art", albumArt(file, art));
        values.put("album", album);
        values.put("album_id", idOf("albums", "album_key", album + '\n' + artist, albumValues));
        if (genre != null && !genre.isEmpty()) {
            values.put("genre_id", idOf("genres", "name", genre, new ContentValues()));
        }
        values.put("_data", file.getPath());
        mDatabase.insert("audio", null, values);
    }

    /** The id of the row whose key column holds the value, inserting the row if there is none. */
    private long idOf(String table, String column, String value, ContentValues values) {
        Cursor cursor = mDatabase.query(table, new String[] {"_id"}, column + " = ?",
                new String[] {value}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        values.put(column, value);
        return mDatabase.insert(table, null, values);
    }

    /** The picture from the tags, kept in a file as Android's album art cache does, or an image in the folder. */
    private String albumArt(File track, byte[] picture) {
        try {
            if (picture != null) {
                File art = File.createTempFile("albumart", ".img", getContext().getCacheDir());
                try (OutputStream out = new FileOutputStream(art)) {
                    out.write(picture);
                }
                return art.getPath();
            }
        } catch (IOException e) {
            // no art kept: look beside the track
        }
        File[] files = track.getParentFile().listFiles();
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            String extension = extension(file);
            if ((extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png"))
                    && ART.contains(name.substring(0, name.lastIndexOf('.')))) {
                return file.getPath();
            }
        }
        return null;
    }

    /** A playlist file: one track path a line, relative to the playlist's folder or absolute. */
    private void addPlaylist(File file) {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", file.getName().substring(0, file.getName().lastIndexOf('.')));
        values.put("_data", file.getPath());
        long playlist = mDatabase.insert("playlists", null, values);
        int order = 0;
        for (String line : lines) {
            line = line.trim().replace('\\', '/');
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            File track = new File(line).isAbsolute() ? new File(line)
                    : new File(file.getParentFile(), line);
            Cursor cursor = mDatabase.query("audio", new String[] {"_id"}, "_data = ?",
                    new String[] {track.toPath().normalize().toString()}, null, null, null);
            if (cursor.moveToFirst()) {
                ContentValues member = new ContentValues();
                member.put("playlist_id", playlist);
                member.put("audio_id", cursor.getLong(0));
                member.put("play_order", order++);
                mDatabase.insert("playlist_map", null, member);
            }
            cursor.close();
        }
    }

    /** external/audio/<media|genres|playlists|albums>, or external/audio/<genres|playlists>/<id>/members. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<String> path = uri.getPathSegments();
        String table = path.size() > 2 ? TABLES.get(path.get(2)) : null;
        if (table == null) {
            return null;
        }
        if (path.size() == 5 && "members".equals(path.get(4))) {
            boolean genre = table.equals("genres");
            table = genre ? "audio" : "playlist_members";
            selection = DatabaseUtils.concatenateWhere(selection,
                    genre ? "genre_id = ?" : "playlist_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[] {path.get(3)});
            if (sortOrder == null && !genre) {
                sortOrder = "play_order";
            }
        }
        return mDatabase.query(table, projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    private static void putIfSet(ContentValues values, String column, String value) {
        if (value != null && !value.isEmpty()) {
            values.put(column, value);
        }
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The leading number of "3" or "3/12"; 0 for none. */
    private static int number(String value) {
        String digits = value == null ? "" : value.replaceAll("^\\s*(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media files are read from the scanned folder");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media files are read from the scanned folder");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media files are read from the scanned folder");
    }
}
