/*
 * Builds one instance of each media DAO on a single SQLiteDatabase and hands them out through
 * getters. All the DAOs share that database handle, and each is built once in the constructor and
 * never replaced.
 */
package com.sysalio.connected.audioplayer.business.database;

import android.database.sqlite.SQLiteDatabase;

public class DaoManager {

    private final TrackDao mTrackDao;
    private final GenreDao mGenreDao;
    private final ArtistDao mArtistDao;
    private final ComposerDao mComposerDao;
    private final AlbumDao mAlbumDao;
    private final TrackPreviewDao mTrackPreviewDao;
    private final BookmarkDao mBookmarkDao;

    /**
     * The db should be open before it is passed here, since each DAO keeps it for all later
     * queries.
     */
    public DaoManager(SQLiteDatabase db) {
        mTrackDao = new TrackDao(db);
        mGenreDao = new GenreDao(db);
        mArtistDao = new ArtistDao(db);
        mComposerDao = new ComposerDao(db);
        mAlbumDao = new AlbumDao(db);

        // The track DAOs are made before the bookmark DAO, but none of the constructors depends on
        // another.
        mTrackPreviewDao = new TrackPreviewDao(db);

        mBookmarkDao = new BookmarkDao(db);
    }

    public TrackDao getTrackDao() {
        return mTrackDao;
    }

    public GenreDao getGenreDao() {
        return mGenreDao;
    }

    public ArtistDao getArtistDao() {
        return mArtistDao;
    }

    public ComposerDao getComposerDao() {
        return mComposerDao;
    }

    public AlbumDao getAlbumDao() {
        return mAlbumDao;
    }

    public TrackPreviewDao getTrackPreviewDao() {
        return mTrackPreviewDao;
    }

    public BookmarkDao getBookmarkDao() {
        return mBookmarkDao;
    }

}
