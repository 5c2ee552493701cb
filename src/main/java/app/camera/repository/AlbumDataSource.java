package app.camera.repository;

import com.dorratec.zyplay.app.data.db.entities.CamAlbum;

import java.util.List;

/**
 * 相册数据源接口，用于处理相册的保存、查询等操作
 */
public interface AlbumDataSource {
    /**
     * 获取所有相册
     *
     * @return 相册数据列表
     */
    List<CamAlbum> getAlbums();

    /**
     * 根据相册路径获取相册
     *
     * @param path 相册的路径
     * @return 相册数据
     */
    CamAlbum findAlbumByName(String path);

    /**
     * 保存单个相册
     *
     * @param album 要保存的相册数据
     */
    void saveAlbum(CamAlbum album);

    /**
     * 替换所有现有的相册，用新的相册数据覆盖
     *
     * @param albums 新的相册数据列表
     */
    void replaceAlbums(List<CamAlbum> albums);

    /**
     * 删除指定的相册
     *
     * @param album 要删除的相册
     */
    void deleteAlbum(CamAlbum album);

    /**
     * Removes by album name rather than by the CamAlbum instance that deleteAlbum takes, and
     * returns a CamAlbum to the caller.
     */
    CamAlbum removeAlbumByName(String albumName);
}
