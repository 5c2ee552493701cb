/*
 * Gives callers a shared CamAlbumStore backed by the default app database, with each method
 * handing its argument straight to the CamAlbumDao and returning its result.
 */
package app.repository;

import dao.CamAlbumDao;

import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.CamAlbum;

import java.util.List;

public class CamAlbumRepository implements CamAlbumStore {
    public static volatile CamAlbumRepository instance;
    public CamAlbumDao dao;
    public AppDatabase db;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static CamAlbumRepository getInstance() {
        if (instance == null) {
            synchronized (CamAlbumRepository.class) {
                if (instance == null) {
                    instance = new CamAlbumRepository();
                }
            }
        }
        return instance;
    }

    public CamAlbumRepository() {
        db = AppDatabase.getDefaultInstance();
        dao = db.getCamAlbumDao();
    }

    @Override
    public List<CamAlbum> getAlbums() {
        return dao.getAll();
    }

    @Override
    public void insertAlbum(CamAlbum camAlbum) {
        dao.insert(camAlbum);
    }

    @Override
    public void deleteAlbum(CamAlbum camAlbum) {
        dao.delete(camAlbum);
    }

    @Override
    public CamAlbum findAlbumById(String id) {
        return dao.findById(id);
    }

    /**
     * The path argument is looked up against the album's url.
     */
    @Override
    public CamAlbum findAlbumByPath(String url) {
        return dao.findByUrl(url);
    }

    @Override
    public void insertAlbums(List<CamAlbum> camAlbumList) {
        dao.insertAll(camAlbumList);
    }
}
