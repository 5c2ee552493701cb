/*
 * Defines the view and presenter roles for the instruction screen: the view checks for a local
 * file and renders or hides the PDF, and the presenter only starts downloads.
 */
package com.dorratec.zyplay.app.instruction;

import mvp.BasePresenter;
import mvp.BaseView;

public class InstructionContract {
    public interface InstructionPresenter extends BasePresenter {

      void download(String fileUrl, String dir, String name);

    }

    public interface InstructionView extends BaseView<InstructionPresenter> {
        void setupActionBar();

        void checkLocalFile(String productId, String version, String lang);

        void showLoadError();

        void readIntentExtras();

        void showPdf(String path);

        void openOrDownload(boolean isDownload);
    }
}
