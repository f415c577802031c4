/*
 * A dialog that shows text one paragraph at a time in a child label. The text is split on blank
 * lines, and each click on next, or on the dialog itself when it has no buttons, advances one
 * paragraph. Skip, or passing the last paragraph, closes and disposes the dialog. The label is
 * driven through setUserData codes.
 */
package com.garrilio.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.DialogController;
import com.garrilio.lib.scene.Texture2;
import com.garrilio.lib.tables.BinaryReader;

public final class TextDialog extends Component {
	public Component labelComponent, skipButton, nextButton;
	public String[] paragraphs = new String[0];
	/**
	 * Index into paragraphs of the paragraph currently shown; reset to 0 by setText.
	 */
	byte index;
	
	public TextDialog(Component parent) {
		super(parent);
	}

	/**
	 * Clears the global active flag, marks this dialog invalid, sends code 4 to the label,
	 * notifies the controller, detaches from root and disposes, in that order.
	 */
	public final void close() {
		DialogController.dialogActive = false;
		setValid(false);
		labelComponent.setUserData((byte) 4);
		DialogController.onDialogClosed(this);
		root.rmDisplayable(this);
		dispose();
	}
	
	final public void showNext(){
		// show next paragraph
		if(++index >= paragraphs.length)close();
		else labelComponent.setUserData((byte) 2, paragraphs[index]);
	}

	public final void setText(String text) {
		// show first paragraph
		labelComponent.setUserData((byte) 2, text);
		// Splits on blank lines: "a\n\nb" gives ["a", "b"], and an empty string gives one empty
		// paragraph, so paragraphs[0] below always exists.
		paragraphs = text.split("\n\n");
		index = 0;
		labelComponent.setUserData((byte) 2, paragraphs[index]);
	}

	public final void initialize() {		// 必须实现本方法以注册本身的监听事件//
		labelComponent = findByName("label");
		skipButton =	  findByName("skip");
		nextButton =  findByName("next");
		setTexture(Texture2.get("System",5));
		
		// Clickability is enabled only while the controller allows clicks.
		if(!DialogController.clickDisabled){
			setClickable(true);
			setValid(true);
		}
		
		NextClickListener nextListener =new NextClickListener(this);
		// The whole dialog advances on click only when it has neither button; with a next button,
		// only that button advances.
		if(nextButton==null&&skipButton==null)
			setOnClickListener(nextListener);
		if(nextButton!=null){
			nextButton.setClickable(true);
			nextButton.setOnClickListener(nextListener);
		}
		if (skipButton != null)
		{
			skipButton.setClickable(true);
			skipButton.setOnClickListener(new SkipClickListener(this));
		}

		labelComponent.setUserData((byte) 3, true);
	}

	final public void paint(SpriteBatch g,float x,float y) {
		// Without a texture, a translucent black box of the dialog's size is drawn; flipY converts
		// y into the shape renderer's coordinates.
		if(texture==null){
			g.end();
			Globals.prepareShapeRenderer();
			Globals.shapeRenderer.begin(ShapeType.Filled);
			Globals.shapeRenderer.setColor(0, 0, 0, 0.5f);
			Globals.shapeRenderer.rect(x ,BinaryReader.flipY(y , height() / Globals.scaleY), width()/ Globals.scaleX, height()/ Globals.scaleY);
			Globals.shapeRenderer.end();
			g.begin();
		}else
		texture.draw(g,x,y);
		_paint_sons(g,x,y);
	}
}
