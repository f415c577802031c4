/*
 * Invitation dialog that shows who invited the user to which game and lets them accept or close
 * it. The constructor loads the cached background image and sets the shared design constants.
 * show() picks offsets for portrait or landscape and builds the whole view tree in code. It then
 * fills in the gender icon, placeholder avatar, invite text and nickname, starts the avatar
 * download and wires the button listeners. Avatar and button-blink updates arrive through handler,
 * and dismiss() clears whatever is still queued on it.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.config.AdConst;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;
import com.telrelix.gamecenter.sdk.offline.util.Logger;
import android.graphics.Color;

public final class InviteGameDialog extends BaseGameDialog {
	/**
	 * The invite being shown; show() closes the dialog at once when this is null.
	 */
	ChatMessage invite = null ;
	ImageView avatarView = null ;
	private TextView nameView = null ;
	ImageButton cancelButton = null ;
	ImageButton confirmButton = null ;
	private ImageView genderView = null ;
	private TextView infoText = null ;
	/**
	 * Current confirm-button blink; null until the handler or the touch listener builds one.
	 */
	AnimationDrawable buttonAnimation = null ;
	private ImageView titleView = null ;
	private String labelText = null ;
	private boolean cancelable = true ;
	private BitmapDrawable backgroundDrawable = null ;

	public InviteGameDialog(Context context,ChatMessage sms,boolean cancelable) {
		super (context) ;
		this.invite = sms ;
		this.cancelable = cancelable ;
		ImageLoader loader = new ImageLoader(context) ;
		// The background bitmap comes from ImageLoader under a name built from AdConst's cache
		// token and version.
		Bitmap background = loader.loadImage(AdConst.cacheToken+"invite_game_"+AdConst.cacheVersion+".png") ;
		backgroundDrawable = new BitmapDrawable(background) ;
		// Density is applied through DrawableCache before show() and buildLayout() read this
		// drawable's intrinsic sizes.
		config.applyDensity(backgroundDrawable) ;
		labelText = LocalizeUtil.getLocalizedString(context, "lab_game") ;
		// These statics live on BaseGameDialog and feed scaleByKind and scaleHeight on screens
		// whose short edge is under 480 px; setting them here, before show(), keeps those helpers
		// from working with the -1 defaults.
		baseMarginP = 314 ;
		baseMarginQ = 75 ;
		baseMarginR = 195 ;
		baseMarginS = 397 ;
		baseMarginT = 439 ;
		baseMarginU = 241 ;
	}

	/**
	 * Instance initializers run before the constructor body, so handler exists by the time show()
	 * runs; the no-argument Handler binds to the looper of the thread building the dialog, and
	 * that is where AvatarLoader and AnimationStarter messages are handled.
	 */
	Handler handler = new InviteGameHandler(this) ;

	@Override
	public final void dismiss() {
		super.dismiss() ;
		// Clearing all callbacks and messages drops the delayed blink start and any queued avatar
		// update, so neither runs after the dialog closes.
		handler.removeCallbacksAndMessages(null) ;
	}

	@Override
	public final void show(){
		super.show() ;
		if(invite != null){
			// Portrait: the content layer starts at the left edge, 2.3 title heights above the
			// background's bottom; e.g. background 238 px and title 60 px give offsetY 238 - 138 =
			// 100.
			if(metrics.widthPixels<metrics.heightPixels){
				int imgTitleH = scaleHeight(config.getDrawable("assets/pic/dialog_invite_game_title.png").getIntrinsicHeight(), 1) ;
				int imgBgH = scaleHeight(backgroundDrawable.getIntrinsicHeight(), 2) ;
				offsetY = (int)(imgBgH - imgTitleH*2.3) ;
				offsetX = 0 ;
				buildLayout() ;
			}else{
				int imgTitleH = scaleHeight(config.getDrawable("assets/pic/dialog_invite_game_title.png").getIntrinsicHeight(), 1) ;
				int imgBgH = scaleHeight(backgroundDrawable.getIntrinsicHeight(), 2) ;
				int imgBgW = scaleByKind(backgroundDrawable.getIntrinsicWidth(), 2) ;
				int imgContentH = scaleHeight(config.getDrawable("assets/pic/dialog_invite_game_content.png").getIntrinsicHeight(), 3) ;
				// Landscape: the layer's top sits one panel height plus 0.6 title height above the
				// background's bottom, e.g. 300 - 180 - 36 = 84; offsetX is three fifths of the
				// background width, divided first, so 403 gives 80*3 = 240.
				offsetY = (int)(imgBgH - imgContentH - imgTitleH*0.6) ;
				offsetX = imgBgW/5*3 ;
				buildLayout() ;
			}
			// bgImage is created inside buildLayout(), so the background can only be set after it.
			setBackgroundImage(backgroundDrawable) ;

			// Gender 1 gets the male icon and placeholder; any other value falls to the female
			// ones until AvatarLoader delivers a real picture.
			if (invite.gender == 1) {
				genderView.setImageDrawable(config.getDrawable("assets/pic/gender_male.png")) ;
				avatarView.setImageDrawable(config.getDrawable("assets/pic/draw_male.png")) ;
			} else {
				genderView.setImageDrawable(config.getDrawable("assets/pic/gender_female.png")) ;
				avatarView.setImageDrawable(config.getDrawable("assets/pic/draw_female.png")) ;
			}
			// The download runs in the background, and the placeholder is swapped only if a bitmap
			// arrives.
			new AvatarLoader(this).start() ;
			// invite.content is parsed as HTML, so markup in the message renders as styled text.
			nameView.setText(Html.fromHtml(invite.content)) ;
			Logger.logInfo("debug", "sms.content is "+invite.content) ;

			infoText.setText(invite.nickname) ;

			// The buttons only exist once buildLayout() has run, so listeners are attached here.
			cancelButton.setOnClickListener(new CloseClickListener(this)) ;
			cancelButton.setOnTouchListener(new CancelTouchListener(this)) ;

			confirmButton.setOnTouchListener(new ButtonTouchListener(this)) ;

			confirmButton.setOnClickListener(new ConfirmClickListener(this)) ;
		}else{
			// With no invite there is nothing to show, so the dialog closes right after opening.
			dismiss() ;
		}
	}

	/**
	 * Builds the view tree in code: an outer layout holds the background image and, at (offsetX,
	 * offsetY), a layer with the content panel, title and cancel button. Inside the panel a left
	 * column shows avatar, gender and nickname, and a right column shows the invite text, a
	 * divider and the confirm button.
	 */
	private void buildLayout() {
		RelativeLayout outer = new RelativeLayout(context) ;
		RelativeLayout layout = null ;
		RelativeLayout.LayoutParams params = null ;

		int padding = 0 ;
		int avatarSize = 0 ;
		int fontSize = 12 ;
		// Avatar size and font size in sp depend on the short side: above 480 px gives 96 and 10,
		// exactly 480 gives 96 and 12, below gives 72 and 12; the avatar size then goes through
		// scaleSize.
		if (shortSide > 480) {
			avatarSize = 96 ;
			fontSize = 10 ;
		} else if (shortSide==480) {
			avatarSize = 96 ;
			fontSize = 12 ;
		} else {
			avatarSize = 72 ;
			fontSize = 12 ;
		}
		// Kind 1 is the title, 2 the background and 3 the content panel; on small screens each
		// kind's design constant replaces the intrinsic size.
		int imgTitleH = scaleHeight(config.getDrawable("assets/pic/dialog_invite_game_title.png").getIntrinsicHeight(), 1) ;
		int imgTitleW = scaleByKind(config.getDrawable("assets/pic/dialog_invite_game_title.png").getIntrinsicWidth(), 1) ;
		int imgBgH = scaleHeight(backgroundDrawable.getIntrinsicHeight(), 2) ;
		int imgBgW = scaleByKind(backgroundDrawable.getIntrinsicWidth(), 2) ;
		int imgBgContentH = scaleHeight(config.getDrawable("assets/pic/dialog_invite_game_content.png").getIntrinsicHeight(), 3) ;
		int imgBgContentW = scaleByKind(config.getDrawable("assets/pic/dialog_invite_game_content.png").getIntrinsicWidth(), 3) ;

		bgImage = new ImageView(context) ;
		bgImage.setId(0x3044) ;
		params = new RelativeLayout.LayoutParams(imgBgW, imgBgH) ;
		bgImage.setLayoutParams(params) ;

		layout = new RelativeLayout(context) ;
		layout.setBackgroundColor(Color.TRANSPARENT) ;
		// The layer is as wide as the panel, and its margins place it at the offsets computed in
		// show().
		params = new RelativeLayout.LayoutParams(imgBgContentW, LayoutParams.WRAP_CONTENT) ;
		params.setMargins(offsetX, offsetY, 0, 0) ;
		layout.setLayoutParams(params) ;

		cancelButton = new ImageButton(context) ;
		cancelButton.setPadding(padding, padding, padding, padding) ;
		cancelButton.setBackgroundDrawable(null) ;
		cancelButton.setImageDrawable(config.getDrawable("assets/pic/dialog_invite_game_cancel.png")) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;

		// Cancel icon sizes are raw intrinsic values, not scaled.
		int imgCancelH = config.getDrawable("assets/pic/dialog_invite_game_cancel.png").getIntrinsicHeight() ;
		int imgCancelW = config.getDrawable("assets/pic/dialog_invite_game_cancel.png").getIntrinsicWidth() ;

		// Panel width minus 80% of the icon width, capped so it stays inside the screen; e.g.
		// panel 400 and icon 50 give 360. It goes to the debug log below, while ALIGN_PARENT_RIGHT
		// pins the button.
		int imgBtnCancelMarL = (int)(imgBgContentW-imgCancelW*0.8) ;
		if(imgBtnCancelMarL>metrics.widthPixels-imgCancelW){
			imgBtnCancelMarL = metrics.widthPixels-imgCancelW ;
		}
		// The cancel button sits half a title height down, on the title's band.
		int imgBtnCancelMarT = (int)(imgTitleH*0.5) ;
		params.topMargin = imgBtnCancelMarT  ;
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT) ;
		cancelButton.setLayoutParams(params) ;

		titleView = new ImageView(context) ;
		titleView.setPadding(padding, padding, padding, padding) ;
		titleView.setImageDrawable(config.getDrawable("assets/pic/dialog_invite_game_title.png")) ;
		params = new RelativeLayout.LayoutParams(imgTitleW, imgTitleH) ;
		params.addRule(RelativeLayout.CENTER_HORIZONTAL) ;
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP) ;
		titleView.setLayoutParams(params) ;


		Logger.logInfo("debug", " bgH:"+imgBgContentH+
				" bgW:"+imgBgContentW+
				" imgCancelH:"+imgCancelH+
				" imgCancelW:"+imgCancelW+
				" imgBtnCancelMarL:"+imgBtnCancelMarL+
				" imgBtnCancelMarT:"+imgBtnCancelMarT) ;

		RelativeLayout bodyContent = new RelativeLayout(context) ;
		// The body is inset by scaleSize(40) at left and top, loses two insets of width and takes
		// 55% of the panel's height.
		int margin = scaleSize(40) ;
		int margin1 = scaleSize(40) ;
		params = new RelativeLayout.LayoutParams(imgBgContentW-2*margin, (int)(imgBgContentH*0.55)) ;
		params.addRule(RelativeLayout.CENTER_HORIZONTAL) ;
		params.topMargin = margin1 ;
		params.leftMargin = margin ;
		bodyContent.setLayoutParams(params);


		avatarView = new ImageView(context) ;
		avatarView.setId(0x3014) ;
		avatarView.setPadding(2, 2, 2, 2) ;
		avatarView.setBackgroundDrawable(config.getDrawable("assets/pic/dialog_avatar_bg.png")) ;
		params = new RelativeLayout.LayoutParams(scaleSize(avatarSize), scaleSize(avatarSize)) ;
		params.setMargins(scaleSize(10), scaleSize(5), 0, 0) ;
		avatarView.setLayoutParams(params) ;

		RelativeLayout infoContent = new RelativeLayout(context) ;
		infoContent.setGravity(Gravity.CENTER_HORIZONTAL) ;
		params = new RelativeLayout.LayoutParams(scaleSize(avatarSize), LayoutParams.WRAP_CONTENT) ;
		// RelativeLayout rules only resolve ids among siblings, so the info row refers to the
		// avatar's id 0x3014 inside the same left column.
		params.addRule(RelativeLayout.BELOW, 0x3014) ;
		params.addRule(RelativeLayout.CENTER_HORIZONTAL) ;
		params.setMargins(0, scaleSize(5), 0, 0) ;
		infoContent.setLayoutParams(params) ;

		genderView = new ImageView(context) ;
		genderView.setId(0x3017) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		genderView.setLayoutParams(params) ;

		infoText = new TextView(context) ;
		infoText.setTextSize(fontSize) ;
		infoText.setTextColor(0xFF573D0F) ;
		infoText.setSingleLine() ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		// The nickname follows the gender icon, id 0x3017.
		params.addRule(RelativeLayout.RIGHT_OF, 0x3017) ;
		params.setMargins(scaleSize(5), 0, 0, 0) ;
		infoText.setLayoutParams(params) ;

		infoContent.addView(genderView) ;
		infoContent.addView(infoText) ;

		RelativeLayout leftContent = new RelativeLayout(context) ;
		leftContent.setId(0x400B) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		leftContent.setLayoutParams(params) ;
		leftContent.addView(avatarView) ;
		leftContent.addView(infoContent) ;

		RelativeLayout rightContent = new RelativeLayout(context) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		// The right column is placed after the left column through its id 0x400B.
		params.addRule(RelativeLayout.RIGHT_OF, 0x400B) ;
		params.setMargins(scaleSize(10), 0, 0, 0) ;
		rightContent.setLayoutParams(params) ;

		nameView = new TextView(context) ;
		nameView.setId(0x3013) ;
		nameView.setTextColor(0xFF4B9EDB) ;
		nameView.setTextSize(fontSize) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		params.setMargins(0, scaleSize(5), 0, 0) ;
		nameView.setLayoutParams(params) ;

		ImageView line = new ImageView(context) ;
		line.setPadding(padding, padding, padding, padding) ;
		line.setBackgroundDrawable(null) ;
		line.setImageDrawable(config.getDrawable("assets/pic/dialog_invite_game_content_line.png")) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT) ;
		params.setMargins(0, scaleSize(10), 0, 0) ;
		// The divider hangs below the invite text, id 0x3013, and is aligned to the column's right
		// edge.
		params.addRule(RelativeLayout.BELOW,0x3013) ;
		line.setLayoutParams(params) ;

		confirmButton = new ImageButton(context) ;
		confirmButton.setPadding(padding, padding, padding, padding) ;
		confirmButton.setBackgroundDrawable(config.getDrawable("assets/pic/dialog_invite_game_btn.png")) ;
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) ;
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT) ;

		params.setMargins(0, 0, scaleSize(10), scaleSize(5)) ;
		confirmButton.setLayoutParams(params) ;
		// The blink starts 2 s after layout through AnimationStarter; dismiss() cancels it if the
		// dialog closes first.
		handler.postDelayed(new AnimationStarter(this), 2000) ;

		rightContent.addView(nameView) ;
		rightContent.addView(line) ;
		rightContent.addView(confirmButton) ;

		bodyContent.addView(leftContent) ;
		bodyContent.addView(rightContent) ;

		RelativeLayout bodyContentBg = new RelativeLayout(context) ;
		bodyContentBg.setBackgroundDrawable(config.getDrawable("assets/pic/dialog_invite_game_content.png")) ;

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(imgBgContentW,imgBgContentH) ;
		// The panel is pushed down 0.6 title height so the title overlaps its top edge.
		params1.setMargins(0, (int)(imgTitleH * 0.6), 0, 0) ;
		bodyContentBg.setLayoutParams(params1) ;

		bodyContentBg.addView(bodyContent) ;

		// Children added later draw on top, so the title and cancel button cover the panel's edge.
		layout.addView(bodyContentBg) ;
		layout.addView(titleView) ;
		layout.addView(cancelButton) ;

		// bgImage is added first so the content layer draws over it.
		outer.addView(bgImage) ;
		outer.addView(layout) ;
		setContentView(outer) ;
	}
}
