/*
 * Gives album access backed by the CamAlbumDao of the default AppDatabase, created once through
 * getInstance. Each method is a single DAO call, or a lookup followed by a delete, run on the
 * calling thread.
 */
package app.camera.repository;

import app.data.dao.CamAlbumDao;

import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.CamAlbum;

import java.util.List;

public class CamAlbumRepository implements AlbumDataSource{
    public volatile static CamAlbumRepository INSTANCE;
    public AppDatabase database;
    public CamAlbumDao albumDao;

    public CamAlbumRepository() {
        this.database = AppDatabase.getDefaultInstance();
        this.albumDao = database.getCamAlbumDao();
    }

    /**
     * Double-checked locking on the volatile INSTANCE builds one repository even under concurrent
     * first calls.
     */
    public static CamAlbumRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (CamAlbumRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CamAlbumRepository();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public List<CamAlbum> getAlbums() {
        return albumDao.getAll();
    }

    @Override
    public CamAlbum findAlbumByName(String url) {
        return albumDao.getByUrl(url);
    }

    @Override
    public CamAlbum removeAlbumByName(String id) {
        // Finds the album by id and deletes it only if present; returns the deleted album, or null
        // when no row matched.
        CamAlbum camAlbum = albumDao.getById(id);
        if (camAlbum != null) {
            albumDao.delete(camAlbum);
        }
        return camAlbum;
    }

    @Override
    public void saveAlbum(CamAlbum camAlbum) {
        albumDao.insert(camAlbum);
    }

    @Override
    public void replaceAlbums(List<CamAlbum> camAlbumList) {
        albumDao.insertAll(camAlbumList);
    }

    @Override
    public void deleteAlbum(CamAlbum camAlbum) {
        albumDao.delete(camAlbum);
    }
}
