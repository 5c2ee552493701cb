/*
 * Holds one font entry. It carries an id, the font path that segments store and the presenter
 * compares against, preview image paths for the selected and unselected states, and a mutable
 * selected flag. The constructor does not set the flag, so it starts false. Each setter returns
 * the bean so calls can be chained.
 */
package com.dorratec.editor.text.font;

/*
 * 文字字体Model数据展示类
 * */

public class TextFontBean {

	//文字id
	private int id;

	//文字字体名称
	private String textFontPath;

	//字体选中状态下的展示路径图片
	private String textFontSelectedPath;

	//字体未选中状态下的展示路径图片
	private String textFontUnSelectedPath;

	//字体当前选中状态
	private boolean fontSelected;

	public TextFontBean(int id, String textFontPath, String textFontSelectedPath, String textFontUnSelectedPath) {
		this.id = id;
		this.textFontPath = textFontPath;
		this.textFontSelectedPath = textFontSelectedPath;
		this.textFontUnSelectedPath = textFontUnSelectedPath;
	}

	public int getId() {
		return id;
	}

	public String getTextFontPath() {
		return textFontPath;
	}

	public String getTextFontSelectedPath() {
		return textFontSelectedPath;
	}

	public String getTextFontUnSelectedPath() {
		return textFontUnSelectedPath;
	}

	public boolean isFontSelected() {
		return fontSelected;
	}

	/**
	 * TextFontPresenter sets this when matching the active segment's font and clears it in
	 * clearSelection. findSelectedFontIndex reads it to pick the scroll position.
	 */
	public TextFontBean setFontSelected(boolean fontSelected) {
		this.fontSelected = fontSelected;
		return this;
	}

	public TextFontBean setId(int id) {
		this.id = id;
		return this;
	}

	public TextFontBean setTextFontPath(String textFontPath) {
		this.textFontPath = textFontPath;
		return this;
	}

	public TextFontBean setTextFontSelectedPath(String textFontSelectedPath) {
		this.textFontSelectedPath = textFontSelectedPath;
		return this;
	}

	public TextFontBean setTextFontUnSelectedPath(String textFontUnSelectedPath) {
		this.textFontUnSelectedPath = textFontUnSelectedPath;
		return this;
	}

	@Override
	public String toString() {
		// Prints every field, including the selected flag.
		final StringBuilder sb = new StringBuilder("TextFontBean{");
		sb.append("id=").append(id);
		sb.append(", textFontPath='").append(textFontPath).append('\'');
		sb.append(", textFontSelectedPath='").append(textFontSelectedPath).append('\'');
		sb.append(", textFontUnSelectedPath='").append(textFontUnSelectedPath).append('\'');
		sb.append(", fontSelected=").append(fontSelected);
		sb.append('}');
		return sb.toString();
	}
}
