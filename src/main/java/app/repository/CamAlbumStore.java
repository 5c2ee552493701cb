/*
 * Declares album storage: listing all albums, finding one by id or by path, inserting one or many,
 * and deleting one.
 */
package app.repository;

import com.dorratec.zyplay.app.data.db.entities.CamAlbum;

import java.util.List;

public interface CamAlbumStore {

    List<CamAlbum> getAlbums();

    CamAlbum findAlbumById(String id);

    void insertAlbum(CamAlbum album);

    CamAlbum findAlbumByPath(String path);

    void insertAlbums(List<CamAlbum> albums);

    void deleteAlbum(CamAlbum camAlbum);
}
