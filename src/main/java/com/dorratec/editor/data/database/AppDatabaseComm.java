/*
 * Declares the Room database that stores templates, their global settings, stickers, videos,
 * cached page results, files and template-to-file links, and hands out one DAO per data area; Room
 * generates the concrete subclass behind the abstract accessors.
 */
package com.dorratec.editor.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateDataResult;
import com.dorratec.editor.data.database.model.TemplateFileRelation;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import app.data.dao2.FileDao;
import app.data.dao2.TemplateDao;
import app.data.dao2.TemplateGlobalDao;
import app.data.dao2.TemplateStickerDao;
import app.data.dao2.TemplateVideoDao;

/**
 * Any change to these entities' columns needs a higher version and a migration, or Room refuses to
 * open an existing database; exportSchema = false stops Room from writing schema JSON files.
 */
@Database(entities = {
        TemplateData.class, TemplateGlobal.class,
        TemplateSticker.class, TemplateVideo.class, TemplateDataResult.class,
        FileData.class, TemplateFileRelation.class
}, version = 1, exportSchema = false)
public abstract class AppDatabaseComm extends RoomDatabase {
    public abstract TemplateDao templateDao();

    public abstract FileDao fileDao();

    public abstract TemplateGlobalDao templateGlobalDao();

    public abstract TemplateStickerDao templateStickerDao();

    public abstract TemplateVideoDao templateVideoDao();
}
