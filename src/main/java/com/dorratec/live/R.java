package com.dorratec.live;

public final class R {

  private R() {
  }

  public static final class drawable {

    public static final int ic_zf_prime_label = 0x7f0806b8;

    public static final int ic_zf_sq_home_share_facebook = 0x7f0806bd;

    public static final int ic_zf_sq_home_share_kuaishou = 0x7f0806be;

    public static final int ic_zf_sq_home_share_weibo = 0x7f0806bf;

    public static final int ic_zf_xj_back_white = 0x7f0806c0;

    public static final int ic_zf_xj_live_facebook = 0x7f0806c3;

    public static final int ic_zf_xj_live_qs = 0x7f0806c4;

    public static final int ic_zf_xj_live_restream = 0x7f0806c5;

    public static final int ic_zf_xj_live_restream_small = 0x7f0806c6;

    public static final int ic_zf_xj_live_rtmp = 0x7f0806c7;

    public static final int ic_zf_xj_live_rtmp_small = 0x7f0806c8;

    public static final int ic_zf_xj_live_vislive = 0x7f0806c9;

    public static final int ic_zf_xj_live_vislive_small = 0x7f0806ca;

    public static final int ic_zf_xj_live_weibo = 0x7f0806cb;

    private drawable() {
    }
  }

  public static final class layout {

    public static final int activity_crop_photo = 0x7f0d003b;

    public static final int activity_live_login = 0x7f0d0044;

    private layout() {
    }
  }

  public static final class string {

    public static final int live_cover_tip = 0x7f140514;

    public static final int live_facebook = 0x7f140516;

    public static final int live_kuaishou = 0x7f140519;

    public static final int live_restream = 0x7f14051c;

    public static final int live_rtmp = 0x7f14051d;

    public static final int live_screen_capture = 0x7f14051e;

    public static final int live_vislive = 0x7f140526;

    public static final int live_weibo = 0x7f140527;

    private string() {
    }
  }

  /**
   * The ids as R.id names them (LiveLoginActivity); the same numbers as ViewIds.
   */
  public static final class id {

    public static final int iv_back = ViewIds.iv_back;

    public static final int web = ViewIds.web;

    private id() {
    }
  }

  public static final class ViewIds {

    public static final int iv_back = 0x7f0a04d8;

    public static final int web = 0x7f0a0b78;

    private ViewIds() {
    }
  }
}
