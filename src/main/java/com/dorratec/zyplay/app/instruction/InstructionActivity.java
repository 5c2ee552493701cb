/*
 * Shows a product's instruction PDF, reusing a copy already on disk and otherwise asking the
 * presenter to download it. onPageCreate binds the views and reads the product id and instruction
 * details from the intent. loadInstruction then checks for a file named from product id, version
 * and language in the instruction directory. If the file is there, showPdf renders it; if not, the
 * presenter downloads it to that same directory and name and later calls back showPdf or
 * showLoadError. pdfLoaded records whether rendering began, so onPageStop can delete a file that
 * was never shown.
 */
package com.dorratec.zyplay.app.instruction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.dorratec.common.util.FileUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import databinding.InstructionBinding;

import java.io.File;

import intents.IntentBuilder;

import mvp.BaseActivity;

public class InstructionActivity extends BaseActivity
    implements InstructionContract.InstructionView {

  public static final String EXTRA_REF_ID = "ref_id";
  public static final String EXTRA_INSTRUCTIONS = "instructions";

  public PDFView pdfView;
  public ProgressBar progressBar;
  /**
   * The presenter's constructor calls setPresenter(this) while this field is being initialized, so
   * the field ends up holding the same instance.
   */
  public InstructionContract.InstructionPresenter presenter = new InstructionPresenterImpl(this);
  public String fileUrl = "";
  public String productId = "";
  public String version = "";
  public String lang = "";
  public boolean fileExists = false;
  public boolean pdfLoaded = false;

  /**
   * The product id travels as an int and is read back with getIntExtra, defaulting to 0; without
   * the Instructions parcelable the page closes itself.
   */
  public static void startInstruction(Activity act, int productId,
      ProductInfoEntity.Instructions instructions) {
    Intent intent = IntentBuilder.build(act, InstructionActivity.class, EXTRA_REF_ID, productId);
    intent.putExtra(EXTRA_INSTRUCTIONS, instructions);
    act.startActivity(intent);
  }

  @Override
  public void setupActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }


  /**
   * Must stay in step with buildFileName plus the same directory, because the download writes to
   * dir/name and the local check looks here. For example, product 42, version "1.2" and lang "en"
   * give <dir>/42_1.2_en.pdf.
   */
  public final String buildFilePath(String productId, String version, String lang) {
    StringBuilder builder = new StringBuilder();
    builder.append(FileUtils.getDirectory("ProductInstruction"));
    builder.append(File.separator);
    builder.append(productId);
    builder.append("_");
    builder.append(version);
    builder.append("_");
    builder.append(lang);
    builder.append(".pdf");
    return builder.toString();
  }


  /**
   * Same name as the last segment of buildFilePath, with no directory; the presenter receives the
   * directory separately.
   */
  public final String buildFileName(String productId, String version, String lang) {
    StringBuilder builder = new StringBuilder();
    builder.append(productId);
    builder.append("_");
    builder.append(version);
    builder.append("_");
    builder.append(lang);
    builder.append(".pdf");
    return builder.toString();
  }


  @Override
  public void onPageStop() {
    // Drop a file that was never shown, it may be an incomplete download
    if (!pdfLoaded) {
      FileUtils2.deleteFile(buildFilePath(productId, version, lang));
    }
  }

  /**
   * Stores the result in fileExists and passes it straight to openOrDownload, where true means
   * open and false means download.
   */
  @Override
  public void checkLocalFile(String productId, String version, String lang) {
    String filePath = buildFilePath(productId, version, lang);
    boolean exist = FileUtils2.isFileExists(filePath);
    fileExists = exist;
    openOrDownload(exist);
  }

  @Override
  public void showMessageRes(int msgId) {

  }


  @Override
  public void showLoadError() {
    // Cleared so that onPageStop removes whatever partial file the failed download left.
    pdfLoaded = false;
    progressBar.setVisibility(View.GONE);
    pdfView.setVisibility(View.GONE);
  }

  @Override
  public void readIntentExtras() {
    // A missing extra becomes "0", so the cached file name then starts with "0_".
    productId = "" + getIntent().getIntExtra(EXTRA_REF_ID, 0);
    ProductInfoEntity.Instructions instructions = getIntent().getParcelableExtra(EXTRA_INSTRUCTIONS);
    // Without instruction details the page finishes, and fileUrl, version and lang keep their
    // empty-string defaults.
    if (instructions == null) {
      finishAfterTransition();
      return;
    }
    fileUrl = instructions.getFileURL();
    version = instructions.getVersion();
    lang = instructions.getLang();
  }


  public final void loadInstruction() {
    checkLocalFile(productId, version, lang);
  }

  @Override
  public void showPdf(String path) {
    // Set before rendering starts, so onPageStop keeps this file as a valid cache entry.
    pdfLoaded = true;
    progressBar.setVisibility(View.GONE);
    pdfView.fromFile(new File(path))
        .defaultPage(0)
        .enableSwipe(true)
        .scrollHandle(new DefaultScrollHandle(this, false))
        .spacing(12)
        .load();
    pdfView.setVisibility(View.VISIBLE);

  }

  @Override
  public void openOrDownload(boolean isDownload) {
    // isDownload is true when the local file already exists, so no network request is made.
    if (isDownload) {
      progressBar.setVisibility(View.GONE);
      String path = buildFilePath(productId, version, lang);
      showPdf(path);
      pdfView.setVisibility(View.VISIBLE);
    } else {
      String fileUrl = this.fileUrl;
      // The directory and name are built from the same parts as buildFilePath, so a later
      // checkLocalFile finds the downloaded file.
      String dir = FileUtils.getDirectory("ProductInstruction").getAbsolutePath();
      String name = buildFileName(productId, version, lang);
      presenter.download(fileUrl, dir, name);
    }
  }

  @Override
  public void setPresenter(@NonNull InstructionContract.InstructionPresenter presenter) {
    this.presenter = presenter;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home: {
        finishAfterTransition();
        return true;
      }
      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }


  @Override
  public void onPageCreate(Bundle savedInstanceState) {

    InstructionBinding binding = InstructionBinding.inflate(getLayoutInflater());
    setContentView(binding.root);
    pdfView = binding.pdfView;
    progressBar = binding.progressBar;

    readIntentExtras();
    setupActionBar();
    loadInstruction();
  }

  @Override
  public void onPageDestroy() {
    // 释放资源
    pdfView.recycle();
  }
}
