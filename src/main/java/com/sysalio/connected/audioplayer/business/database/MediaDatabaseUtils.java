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
     * @param ts
     *            TrackSelection holding the selected genre, artist, composer and album
     * @param type
     *            The MediaType, so we know what needs to be queried
     * @param querry
     *            Query the conditions are added to
     * @return the query with the added conditions
     */
    public static SelectQuery toSelection(TrackSelection ts, MediaType type, SelectQuery querry) {
        // Filters cascade down the order genre, artist, composer, album, track. Each type is
        // narrowed only by the selections above it. For example, an album list honours the
        // selected genre, artist and composer but never a selected album.
        switch (type) {
            case GENRE:
                // genres are not filtered by the selection
                break;
            case ARTIST:
                // Together with the empty-name condition of the list queries, this keeps both null
                // and blank names out.
                querry.addCondition(QueryUtils.IsNotNull("artist_name"));
                querry = addGenreQuery(ts, querry);
                break;
            case COMPOSER:
                querry.addCondition(QueryUtils.IsNotNull("composer_name"));
                querry = addGenreQuery(ts, querry);
                querry = addArtistQuery(ts, querry);
                break;
            case ALBUM:
                querry.addCondition(QueryUtils.IsNotNull("album_name"));
                querry = addGenreQuery(ts, querry);
                querry = addArtistQuery(ts, querry);
                querry = addComposerQuery(ts, querry);
                break;
            case TRACK:
                querry.addCondition(QueryUtils.IsNotNull("name"));
                querry = addGenreQuery(ts, querry);
                querry = addArtistQuery(ts, querry);
                querry = addComposerQuery(ts, querry);
                querry = addAlbumQuery(ts, querry);
                break;
            // An unknown type gets no selection filter, but the query is still returned and used.
            default:
                logger.e("unknown MediaType: %s", type);
        }

        // Applied to every type, including GENRE and unknown ones.
        querry.addCondition(QueryUtils.Equals("is_audiobook"), 0);

        logger.d("query: %s", querry.toSql());
        return querry;
    }

    /**
     * Each helper adds its condition only when that item is selected. It changes the query it is
     * given and returns that same query.
     */
    private static SelectQuery addGenreQuery(TrackSelection ts, SelectQuery query) {
        if (ts.isGenreSelected()) {
            query.addCondition(QueryUtils.Equals("genre_id"),
                    ts.getGenreId());
        }

        return query;
    }

    private static SelectQuery addArtistQuery(TrackSelection ts, SelectQuery query) {
        if (ts.isArtistSelected()) {
            query.addCondition(QueryUtils.Equals("artist_id"),
                    ts.getArtistId());
        }

        return query;
    }

    private static SelectQuery addComposerQuery(TrackSelection ts, SelectQuery query) {
        if (ts.isComposerSelected()) {
            query.addCondition(QueryUtils.Equals("composer_name"),
                    ts.getComposerName());
        }

        return query;
    }

    private static SelectQuery addAlbumQuery(TrackSelection ts, SelectQuery query) {
        if (ts.isAlbumSelected()) {
            query.addCondition(QueryUtils.Equals("album_id"),
                    ts.getAlbumId());
        }

        return query;
    }
}
