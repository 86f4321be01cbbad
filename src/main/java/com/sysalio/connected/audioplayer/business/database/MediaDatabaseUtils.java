/*
 * Adds the conditions of the current track selection to a DAO query, according to the media type
 * being listed. The filters follow a fixed hierarchy of genre, artist, composer, album and track:
 * each type is narrowed by every level above it that is selected. The helpers change the query
 * they are given and return it, so the same object travels through the whole chain. It is used by
 * the list methods of the artist, composer and album DAOs and by the MediaItemDao search helpers.
 */
package com.sysalio.connected.audioplayer.business.database;

import com.sysalio.connected.audioplayer.models.TrackSelection;
import com.sysalio.connected.audioplayer.utils.MediaType;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.db.QueryUtils;
import com.sysalio.connected.util.db.SelectQuery;

class MediaDatabaseUtils {

    private static final Logger logger = Logger.getLogger("connected.audioplayer");

    private MediaDatabaseUtils() {
        // private constructor
    }

    /**
     * Adds the selection conditions of the current track selection to the query
     * 
     * @param trackSelection
     *            TrackSelection holding the selected genre, artist, composer and album
     * @param type
     *            The MediaType, so we know what needs to be queried
     * @param query
     *            Query the conditions are added to
     * @return the query with the added conditions
     */
    public static SelectQuery toSelection(TrackSelection trackSelection, MediaType type, SelectQuery query) {
        // Example: for TRACK with a genre and an album selected but no artist or composer, the
        // query gets name IS NOT NULL, genre_id equal to the genre id, album_id equal to the album
        // id, and then the audiobook condition below.
        switch (type) {
            case GENRE:
                // genres are not filtered by the selection
                break;
            case ARTIST:
                // The name column of the listed type must be non-null; the selection filters come
                // after it.
                query.addCondition(QueryUtils.IsNotNull("artist_name"));
                query = addGenreQuery(trackSelection, query);
                break;
            case COMPOSER:
                query.addCondition(QueryUtils.IsNotNull("composer_name"));
                query = addGenreQuery(trackSelection, query);
                query = addArtistQuery(trackSelection, query);
                break;
            case ALBUM:
                query.addCondition(QueryUtils.IsNotNull("album_name"));
                query = addGenreQuery(trackSelection, query);
                query = addArtistQuery(trackSelection, query);
                query = addComposerQuery(trackSelection, query);
                break;
            case TRACK:
                query.addCondition(QueryUtils.IsNotNull("name"));
                query = addGenreQuery(trackSelection, query);
                query = addArtistQuery(trackSelection, query);
                query = addComposerQuery(trackSelection, query);
                query = addAlbumQuery(trackSelection, query);
                break;
            default:
                // An unknown type is only logged. The query is still returned, with only the
                // audiobook condition added.
                logger.e("unknown MediaType: %s", type);
        }

        // This is added for every type, including GENRE and unknown types. Here the value is the
        // int 0, while the DAOs pass the string "0".
        query.addCondition(QueryUtils.Equals("is_audiobook"), 0);

        // query.toSql() is built for every call, even when debug logging shows nothing.
        logger.d("query: %s", query.toSql());
        return query;
    }

    private static SelectQuery addGenreQuery(TrackSelection trackSelection, SelectQuery query) {
        // Without a selected genre the query is returned unchanged, so the listing covers all
        // genres.
        if (trackSelection.isGenreSelected()) {
            query.addCondition(QueryUtils.Equals("genre_id"),
                    trackSelection.getGenreId());
        }

        return query;
    }

    private static SelectQuery addArtistQuery(TrackSelection trackSelection, SelectQuery query) {
        if (trackSelection.isArtistSelected()) {
            query.addCondition(QueryUtils.Equals("artist_id"),
                    trackSelection.getArtistId());
        }

        return query;
    }

    /**
     * Composers are matched by name, because tracks_table has no composer id column.
     */
    private static SelectQuery addComposerQuery(TrackSelection trackSelection, SelectQuery query) {
        if (trackSelection.isComposerSelected()) {
            query.addCondition(QueryUtils.Equals("composer_name"),
                    trackSelection.getComposerName());
        }

        return query;
    }

    /**
     * Only TRACK listings reach this filter, because album is the lowest level above tracks.
     */
    private static SelectQuery addAlbumQuery(TrackSelection trackSelection, SelectQuery query) {
        if (trackSelection.isAlbumSelected()) {
            query.addCondition(QueryUtils.Equals("album_id"),
                    trackSelection.getAlbumId());
        }

        return query;
    }
}
