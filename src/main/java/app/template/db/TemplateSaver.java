/*
 * Static helpers that apply TemplateDao's look-up-then-write logic through a DAO passed in. Each
 * helper reads by id before choosing between update and insert.
 */
package app.template.db;

import com.dorratec.editor.data.database.model.TemplateData;

import java.util.List;

public final class TemplateSaver {

	/**
	 * Keeps the stored download flag and timestamp when updating. A template with no stored row is
	 * inserted exactly as passed.
	 */
	public static void updateKeepingDownloadState(TemplateDao dao, TemplateData newTemplate) {
		TemplateData existingTemplate = dao.getTemplateById(newTemplate.getId());

		if (existingTemplate != null) {
			newTemplate.setDownloadFinished(existingTemplate.isDownloadFinished());
			newTemplate.setDownloadTimestamp(existingTemplate.getDownloadTimestamp());

			dao.updateTemplate(newTemplate);
		}
		else {
			dao.insertTemplate(newTemplate);
		}
	}

	public static void upsertTemplate(TemplateDao dao, TemplateData newTemplate) {
		if (dao.getTemplateById(newTemplate.getId()) != null) {
			dao.updateTemplate(newTemplate);
		}
		else {
			dao.insertTemplate(newTemplate);
		}
	}

	/**
	 * Calls the DAO's own default upsertTemplate for each template in list order. An empty list
	 * does nothing.
	 */
	public static void upsertAllTemplates(TemplateDao dao, List<TemplateData> templates) {
		for (TemplateData template : templates) {
			dao.upsertTemplate(template);
		}
	}
}
