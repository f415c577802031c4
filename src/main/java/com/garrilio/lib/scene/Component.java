/*
 * Builds and runs a tree of scene and UI nodes loaded from XML layouts. parseXml reads a layout,
 * parse applies each attribute, and internalInitialize then attaches a texture, wires click
 * handling and builds the children through parseSon, which picks a subclass by tag and appends it
 * to subs in document order. Painting walks the tree with parent-relative offsets, while
 * touch-down hit-testing walks children from the last added to the first. Each node keeps bit sets
 * in state and flag, plus a particle whose mode, loops and listener are buffered until setParticle
 * creates it.
 */
package com.garrilio.lib.scene;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.garrilio.lib.AlignedTextRenderer;
import com.garrilio.lib.Globals;
import com.garrilio.lib.data.ClassFlags;
import com.garrilio.lib.particle.ParticleActor;
import com.garrilio.lib.tables.BinaryReader;
import com.garrilio.lib.tables.FontRegistry;
import com.garrilio.lib.ui.Dialog2;
import com.garrilio.lib.ui.LoaderComponent;
import com.garrilio.lib.ui.PagerComponent;
import com.garrilio.lib.ui.SceneComponent;
import com.garrilio.lib.ui.SelectableComponent;
import com.garrilio.lib.ui.SplashComponent;
import com.garrilio.lib.ui.TextboxComponent;

import java.util.Comparator;
import java.util.Iterator;

/**
 * A node of the component tree that also sends and receives events through EventDispatcher,
 * keeping the registered event types in the events mask.
 */
public class Component implements Disposable, EventSender, EventListener {

	public static final Comparator comparator = new ComponentComparator();

	/**
	 * Bits of the short flag field, tested with checkFlag and changed with setFlag and clearFlag.
	 */
	public static final int FL_flipX = 0x00000001; // 是否翻转

	// ===============================performance flag
	public static final int FL_CREATE = 0x00000002;
	public static final int FL_GLOBAL_LOGIC = 0x00000004;
	public static final int FL_DO_LOGIC = 0x00000008;
	public static final int FL_NEED_SAVE = 0x00000020;// 是否需要存档

	// temp flag
	public static final int FL_MY_TEAM = 0x00000040;
	public static final int FL_MY_KEY_TEAM = 0x00000080;
	public static final int FL_ENEMY_TEAM = 0x00000100;
	public static final int FL_ENEMY_KEY_TEAM = 0x00000200;
	public static final int FL_MID_TEAM = 0x00000400;

	public static final int FL_VISIBLE = 0x00000010; // obj是否显示。
	
	// ===================script inner logic tmp
	public static final int FL_FREEZE_SQUENCE = 0x00001000;
	public static final int FL_DEAD = 0x00002000; // obj是否消失（被杀死，离开地图）
	public static final int FL_INTO_DIE = 0x00004000; // obj 处于濒死状态
	/**
	 * 0x8000 is the sign bit of the short flag; checkFlag still sees it, because flag sign-extends
	 * to an int whose bit 15 stays set.
	 */
	public static final int FL_INVINCIBILITY = 0x00008000;

	// ===================prop status temp
	public static final byte FL_CLASS_IS_SYSTEM_OBJECT = 0x00000001; // 系统定义类
	public static final byte FL_CLASS_NEED_EXACT_COLLISION = 0x00000002; // 是否需要精确碰撞检测
	public static final byte FL_CLASS_IS_HERO = 0x00000004; // 是否是英雄
	public static final byte FL_CLASS_IS_ENEMY = 0x00000008;
	public static final byte FL_CLASS_IS_BOSS = 0x00000010;
	public static final byte FL_CLASS_IS_ACCURATECOLLISION = 0x00000020;
	//////////////////////////////////////////////////////////////////////////////////////////

	public static final int FL_AUTOMOVE_IN_SCRIPT = 0x00000800;// 是否是脚本内部控制的自动移动命令

	public static final byte FL_OBJ_LEGTH = 16;

	/**
	 * Slot indices for a property array; PRO_OBJ_LENGTH of 20 covers indices 0 through 19.
	 */
	public static final byte PRO_OBJ_LEVEL = 0;
	public static final byte PRO_OBJ_TYPE = 1;
	public static final byte PRO_OBJ_MOVE_SPEED = 2;
	public static final byte PRO_OBJ_NAME_ID = 3;
	public static final byte PRO_OBJ_HP = 4;
	public static final byte PRO_OBJ_MAXHP = 5;
	public static final byte PRO_OBJ_MP = 6;
	public static final byte PRO_OBJ_MAXMP = 7;
	public static final byte PRO_OBJ_PHYSICS_ATTACK = 8;
	public static final byte PRO_OBJ_PHYSICS_DEFENCE = 9;
	public static final byte PRO_OBJ_MAGIC_ATTACK = 10;
	public static final byte PRO_OBJ_MAGIC_DEFENCE = 11;
	public static final byte PRO_OBJ_EXP = 12;
	public static final byte PRO_OBJ_MONEY = 13;
	public static final byte PRO_OBJ_INITX = 14;
	public static final byte PRO_OBJ_INITY = 15;
	public static final byte PRO_OBJ_DIR = 19;
	public static final byte PRO_OBJ_RECOVERY_PROBABILITY = 18;
	public static final byte PRO_OBJ_LENGTH = 20;

	// 命令
	public static final byte ACT_MOVE_LEFT = 0;
	public static final byte ACT_MOVE_RIGHT = 1;
	public static final byte ACT_MOVE_UP = 2;
	public static final byte ACT_MOVE_DOWN = 3;
	public static final byte ACT_MOVE_UP_LEFT = 4;
	public static final byte ACT_MOVE_UP_RIGHT = 5;
	public static final byte ACT_MOVE_DOWN_LEFT = 6;
	public static final byte ACT_MOVE_DOWN_RIGHT = 7;
	public static final byte ACT_ATTACK = 10; // 攻击
	public static final byte ACT_EAT = 12;
	public static final byte ACT_RIDE = 13; // 乘车
	public static final byte ACT_NONE = 100; // 不执行任何动作

	// 方向
	public static final byte DIR_LEFT = 0;
	public static final byte DIR_RIGHT = 1;
	public static final byte DIR_UP = 2;
	public static final byte DIR_DOWN = 3;
	public static final byte DIR_UP_LEFT = 4;
	public static final byte DIR_UP_RIGHT = 5;
	public static final byte DIR_DOWN_LEFT = 6;
	public static final byte DIR_DOWN_RIGHT = 7;

	public static final byte AT_FOLLOW_FIELD = 0;
	public static final byte AT_ACTIVE_ZONE = 1;
	public static final byte AT_LINK_OBJ_DIE = 2;
	public static final byte AT_TIME = 3;
	public static final byte AT_OTHER = 4;

	/**
	 * Values stored into baseState by setState; ST_OBJ_LENGHT is their count.
	 */
	public static final byte ST_OBJ_STOP = 0;
	public static final byte ST_OBJ_MOVE = 1;
	public static final byte ST_OBJ_WAIT = 2;
	public static final byte ST_OBJ_DIALOG = 3;
	public static final byte ST_OBJ_AUTOMOVE = 4;
	public static final byte ST_OBJ_ATTACK = 5;
	public static final byte ST_OBJ_HURT = 6;
	public static final byte ST_OBJ_DEFENCE = 7;
	public static final byte ST_OBJ_DIE = 8;
	public static final byte ST_OBJ_LENGHT = 9;

	public static final short LAYER_BACK_GROUND = 0;
	public static final short LAYER_MIDDLE = 50;
	public static final short LAYER_SKY = 100;

	/**
	 * Bits of the state byte; the default state of 1 makes a new node valid but neither active nor
	 * clickable.
	 */
	public static final byte STATE_VALID = 1; // 状态是否可见
	public static final byte STATE_ACTIVE = 2;
	public static final byte STATE_CLICKABLE = 4;

	/**
	 * Shared by every component; setAutoMove increments it each time it is called with call set to
	 * true.
	 */
	public static byte autoMoveNumInScript = 0;

	// ============================the final properties, not suggest changed
	public short property[];
	public short actorId; // actor id
	public float initx; // 初始坐标
	public float inity;
	public short flag; // 状态标识 参见flag定义
	public short subScriptStartId;
	public short scriptId;
	
	public String actorName;
	public String actorEnName;
	public byte baseState;
	public short preState;
	public int cutInState;
	public int cutOutState;
	public String scriptIdName;
		            	
	// ======================= ways to update current command
	public int currentExecuteScriptId = -1;

	// ============================property which copy to effect layer to exec
	public short[] parameters = null; // 参数
	public byte state = 1;
	public short conditionIndex = 0; //对于多条件分支的下标
	public short parameterSize;// 保存parameterArray数组结尾的位置，
	public short arrayLength;
	public int strStyle = 0;

	public short activeAction; // 针对用户点击生效的参数
	public short activeCollisionRect[] = new short[4]; // 0 : x, 1 : y, 2 : width, 3: hight

	public String name = "";
	public String lastname = "";

	public short actorClassSceneId;
	public int id; // identify
	public short dataId;
	public short layerId;
	public int zOrder;
	public int width;
	public int height;
	public float x;
	public float y;
	public float originx;
	public float originy;
	public float rotate = 0;
	/**
	 * -1 is 0xFFFFFFFF, which is opaque white in ARGB, so getAlpha returns 1.0 until the colour
	 * changes.
	 */
	public int color = -1;
	public float scalex = 1;
	public float scaley = 1;
	/**
	 * The root node is its own parent; globalx and globaly stop climbing the tree when they reach
	 * it.
	 */
	public Component parent;
	public Component root;
	public boolean isLenLimit;
	public int maxLen;

	protected Component focus;

	/**
	 * Click code in the form "action,arg,...", split by parseCode on touch up.
	 */
	public String on_click = null;
	public String on_back_func = null;
	public ClickListener clickListener;
	public DragListener dragListener;
	public FlingListener flingListener;
	public short defaultActionId;

	/**
	 * Children in insertion order; they are painted from first to last and hit-tested from last to
	 * first, so later children sit on top.
	 */
	public Array<Component> subs = new Array<Component>(0);

	public Texture2 texture;

	/**
	 * Only consulted while DialogController.isWaitingClick is set; see onTouchDown.
	 */
	public boolean waitingForClick = false;

	public String fontStr;
	public com.garrilio.lib.AlignedTextRenderer font;
	public int FontAnchor;

	boolean isParticleMove = false;
	public boolean isUnderScriptControl;
	
	public boolean active;
	
	/**
	 * Guard in paint(g, x, y) so a node draws at most once until checkDraw clears it.
	 */
	public boolean isDraw = false;
	
	/**
	 * A null parent makes this node its own parent and root; otherwise root is copied from the
	 * parent, so the parent's root must already be set.
	 */
	public Component(Component parent) {
		this.parent = parent == null ? this : parent;
		this.root = this.parent == this ? this : this.parent.root;
	}

	/**
	 * True when the two masks share any bit.
	 */
	public static final boolean checkClassFlag(int track, int destFlag) {
		return (track & destFlag) != 0;
	}

	/**
	 * Four built-in names map straight to subclasses, and any other name is passed on to
	 * Globals.formManager; parseSon skips the child when the result is null.
	 */
	public static Component customComponent(Component parent, String name) {
		if (name.equals("Splash")) {
			return new SplashComponent(parent);
		} else if (name.equals("LoaderUI")) {
			return new LoaderComponent(parent);
		} else if (name.equals("HualeScene")) {
			return new SceneComponent(parent);
		} else if (name.equals("HualePager")) {
			return new PagerComponent(parent);
		} else {
			return Globals.formManager.customComponent(parent, name);

		}
	}

	/**
	 * Reads the file with BinaryReader.read, passing 5 as the mode, parses it as XML and fills w
	 * from the root element; any exception is printed and null is returned instead of w.
	 */
	public static Component parseXml(Component w, String path) {
		try {
			XmlReader.Element xml = new XmlReader().parse(BinaryReader.read(
					path, (byte) 5));
			w.parse(xml);
		} catch (Exception e) {
			e.printStackTrace();
			w = null;
		}
		return w;
	}

	public static Component parseXml(String path) {
		// The layout path doubles as the key for formManager; without a match a fresh parentless
		// Dialog2 is used, and it becomes its own root.
		Dialog2 dialog = (Dialog2) Globals.formManager.customComponent(null, path);
		return parseXml((dialog == null) ? new Dialog2(null) : dialog, path);
	}

	/**
	 * Each child is drawn at cx + child.x, so offsets add up down the tree; an invalid child is
	 * skipped along with its whole subtree.
	 */
	protected final void _paint_sons(SpriteBatch g, float cx, float cy) {
		for (Component _w : subs) {
			if (_w.isValid()) {
				_w.paint(g, cx + _w.x, cy + _w.y);
			}
		}
	}
	
	public void addDisplayable(Component widget) {
		subs.add(widget);
	}

	/**
	 * The type values work as bits in events; a null listener clears those bits and unregisters
	 * this node, and args are ignored.
	 */
	@Override
	public void addEventListener(int type, EventListener listener, Object... args) {
		if (listener == null) {
			events &= ~type;
			EventDispatcher.removeListener(type, this);
		} else {
			events |= type;
			EventDispatcher.addListener(type, this, listener);
		}
	}

	public void addParticleEventListener(int type, EventListener listener, Object... args) {// 加入粒子循环监听
		// Only type 16 is accepted. Before the particle exists the type and listener are stored,
		// so setParticle can attach them later; only the last pair is kept.
		if (type != 16) {
			Gdx.app.error(
					"AnimationTexture",
					">> wrong event <<");
			return;
		}
		if (particle != null) {
			particle.addEventListener(type, listener, args);
		} else {
			particleEvent = type;
			particleListener = listener;
		}
	}

	/**
	 * An actorClassSceneId outside ClassFlags.flags throws ArrayIndexOutOfBoundsException.
	 */
	public final boolean checkClassFlag(int flag) {
		return checkClassFlag(ClassFlags.flags[actorClassSceneId], flag);
	}

	/**
	 * Clears isDraw on every descendant but not on this node, so the next paint pass draws them
	 * again; paint skips any node already marked.
	 */
	public void checkDraw(){
		for (Component _w : subs) {
			_w.isDraw = false;
			_w.checkDraw();
		}
	}
	
	public final boolean checkFlag(int f) {
		return (flag & f) != 0;
	}

	public final void clearFlag(int mask) {
		flag &= ~mask;
	}

	public void clearParticle() {
		if (particle != null) {
			particle.dispose();
			// Nulling the field lets a later setParticle build a new particle.
			particle = null;
		}
	}

	/**
	 * Copies geometry, identity, scale, click code, listeners and tree links from child, but not
	 * its children, particle or font. The texture becomes a fresh object of the same kind, filled
	 * by copyFrom and attached to this node; an unknown kind is logged, and the method returns
	 * with the texture left as it was.
	 */
	public void clone(Component child) {
		clonePosition(child);
		name = child.name;
		id = child.id;
		rotate = child.rotate;
		state = child.state;
		setScale(child.originx, child.originy, child.scalex, child.scaley);
		on_back_func = child.on_back_func;
		on_click = child.on_click;
		root = child.root;
		parent = child.parent;
		clickListener = child.clickListener;
		dragListener = child.dragListener;
		flingListener = child.flingListener;

		if (child.texture != null) {
			if (child.texture instanceof AnimatedSprite) {
				this.texture = Texture2.create(null, 0);
			} else if (child.texture instanceof TextTexture) {
				this.texture = new TextTexture(null);
			} else if (child.texture instanceof ShapeBox) {
				this.texture = new ShapeBox(0);
			} else if (child.texture instanceof BitmapTexture) {
				this.texture = new BitmapTexture();
			} else {
				Gdx.app.error("Component::clone",
						"unknow texture class that obj id is " + child.id);
				return;
			}
			this.texture.copyFrom(child.texture);
			this.texture.attach(this);
		}
	}
	
	public void clonePosition(Component child) {
		setRect(child.x, child.y, child.width, child.height);
		zOrder = child.zOrder;
	}
		
	@Override
	public synchronized void dispose() {
		for (Component element : subs) {
			element.dispose();
		}
		if (texture != null) {
			texture.dispose();
			texture = null;
		}
		clearParticle();
	}

	/**
	 * Depth-first pre-order search: each child is checked before its subtree, so a deep match
	 * under an earlier sibling wins over a direct match in a later sibling. This node's own name
	 * is not checked.
	 */
	public Component findByName(String name) {
		Component _w;
		for (Component w : subs) {
			if (w.name.equals(name)) {
				return w;
			} else {
				_w = w.findByName(name);
				if (_w != null) {
					return _w;
				}
			}
		}
		return null;
	}

	public float getAlpha() {
		// The unsigned shift keeps the sign bit from spreading; 0x80FFFFFF gives 128 / 255, about
		// 0.502.
		return ((color & 0xff000000) >>> 24) / 255.0f;
	}
	
	public float getCenterX(){
		// width >> 1 halves with integer rounding down, so x = 10 and width = 7 give 13.
		return x + (width >> 1);
	}
	
	public float getCenterY(){
		return y + (height >> 1);
	}

	/**
	 * Throws rather than returning null when there is no texture; the message uses actorEnName.
	 */
	public final Object getUserData(byte _type) {
		if (texture == null) {
			throw new RuntimeException(actorEnName
					+ "'s texture is null, can't get value");
		} else {
			return texture.getProperty(_type);
		}
	}

	/**
	 * Adds x up the parent chain, including the root's own x; root x = 10 and child x = 5 give 15.
	 */
	public float globalx() {
		return x + ((parent == this) ? 0 : parent.globalx());
	}

	public float globaly() {
		return y + ((parent == this) ? 0 : parent.globaly());
	}

	public int height() {
		return height;
	}

	public short id() {
		return actorId;
	}

	/**
	 * Hook for subclasses, run at the end of internalInitialize after all children are built.
	 */
	protected void initialize() {
	}
	
	/**
	 * Runs after the attributes are applied. When no img or text attribute set a texture, a
	 * ShapeBox in the current colour is used, and a text texture forces the colour to opaque
	 * white. A node is clickable exactly when it has on_click, and the children are then parsed in
	 * XML order.
	 */
	protected void internalInitialize(XmlReader.Element r) {
		if (texture == null) {
			texture = new ShapeBox(color);
		}
		if (texture instanceof TextTexture) {
			setColor(0xffffffff);
		}
		texture.attach(this);

		if (on_click != null) {
			setClickable(true);
			setOnClickListener(Globals.formManager);
		} else {
			setClickable(false);
		}

		int i = 0;
		int size = r.getChildCount();
		for (; i < size; i++) {
			parseSon(r.getChild(i));
		}
		initialize();
	}

	public final boolean isActive() {
		return (state & STATE_ACTIVE) != 0;
	}

	public final boolean isClickable() {
		return (state & STATE_CLICKABLE) != 0;
	}

	public final boolean isValid() {
		return (state & STATE_VALID) != 0;
	}

	@Override
	public boolean onRecvEvent(int type, EventSender source, Object... args) {
		return true;
	}

	/**
	 * The touch point comes in the parent's coordinates and is moved into this node's own by
	 * subtracting x and y. For example, with x = 100 a touch at 130 gives tx = 30, which hits a
	 * child spanning 20 to 40. Only valid, clickable children are tested, topmost first. A hit
	 * returns that child's result, even null, without falling back to this node.
	 */
	public Component onTouchDown(float touchX, float touchY) {
		float tx = touchX - x;
		float ty = touchY - y;
		int size = subs.size;
		Component _w1;
		// 从最上层的子项开始查找
		for (int i = size - 1; i >= 0; i--) {
			_w1 = subs.get(i);
			if (_w1.isValid()) {
				if (_w1.isClickable()) {
					float _zx = (float) _w1.x;
					float _zy = (float) _w1.y;
					if (BinaryReader.isInRect(tx, ty, _zx, _zy, _zx + _w1.width, _zy + _w1.height)) {
						return _w1.onTouchDown(tx, ty);
					}
				}
			}
		}
		// In dialog-wait mode only a node marked waitingForClick responds; it clears both flags,
		// notifies DialogController and becomes active. Otherwise any clickable node becomes
		// active and is returned.
		if (DialogController.isWaitingClick) {
			if (waitingForClick) {
				DialogController.isWaitingClick = false;
				waitingForClick = false;
				DialogController.onComponentClicked(this);
				setActive(true);
				return this;
			}
		} else {
			if (isClickable()) {
				setActive(true);
				return this;
			}
		}
		return null;
	}

	/**
	 * Without a drag listener it only reports whether the point lies inside this node's bounds,
	 * compared in the parent's coordinates.
	 */
	public boolean onTouchMove(float touchX, float touchY) {
		if (dragListener != null) {
			return dragListener.onDrag();
		} else {
			float _x = (float) this.x;
			float _y = (float) this.y;
			return BinaryReader.isInRect(touchX, touchY, _x, _y, _x + this.width, _y
					+ this.height);
		}
	}

	/**
	 * With a non-empty click code, the parsed action and args go to the listener; without one,
	 * action 0 and null args are passed. The result is true when there is no listener to ask.
	 */
	public boolean onTouchUp(float touchX, float touchY) {
		boolean cutin = true;
		if (on_click != null && !on_click.equals("")) {
			ClickCode obj = parseCode(on_click);
			if (clickListener != null) {
				cutin = clickListener.onClick(this, obj.action, obj.args);
			}
		} else if (clickListener != null) {
			cutin = clickListener.onClick(this, (byte) 0, null);
		}
		return cutin;
	}

	/**
	 * Draws at the absolute position found by walking up to the root.
	 */
	public void paint(SpriteBatch g) {
		paint(g, globalx(), globaly());
	}

	/**
	 * Draws the texture, then the particle, the text and finally the children, so children appear
	 * over their parent. A missing texture is logged but does not stop the rest. A moving particle
	 * gets finish() before each draw.
	 */
	public void paint(SpriteBatch g, float posx, float posy) {
		if(!isDraw){
			isDraw = true;
			if (texture == null) {
				Gdx.app.error("texture", name + " texture is null");
			} else {
				texture.draw(g, posx, posy);
			}
	
			if (particle != null && isValid()) {
				if (isParticleMove) {
					particle.finish();
				}
				particle.draw(g);
			}
			if (font != null) {
				if (fontStr != null) {
					// Text is drawn at posx and posy, so it is offset by the parents.
					font.draw(g, fontStr, posx, posy, width, height, FontAnchor);
				}
			}
			_paint_sons(g, posx, posy);
		}
	}

	/**
	 * Unlike paint(g, x, y), this neither checks nor sets isDraw and never calls finish(); jumpSon
	 * set to true draws this node alone.
	 */
	public void paint(SpriteBatch g, float posx, float posy,
			boolean jumpSon) {
		if (texture == null) {
			Gdx.app.error("texture", name + " texture is null");
		} else {
			texture.draw(g, posx, posy);
		}

		if (particle != null && isValid()) {
			particle.draw(g);
		}
		if (font != null) {
			if (fontStr != null) {
				font.draw(g, fontStr, posx, posy, width, height, FontAnchor);
			}
		}
		if(!jumpSon){
			_paint_sons(g, posx, posy);
		}
	}

	/**
	 * ObjectMap iterates in hash order, not document order, so when both img and text set a
	 * texture, which one remains depends on that order. Any parse exception is printed and skips
	 * internalInitialize, so the node has no texture and no children.
	 */
	protected void parse(XmlReader.Element r) {
		try {
			ObjectMap<String, String> attrs = r.getAttributes();
			Iterator<String> it = attrs.keys().iterator();
			String key = null;
			String value = null;
			while (it.hasNext()) {
				key = it.next();
				value = (String) attrs.get(key);
				if (key.equals("id")) {
					id = Integer.parseInt(value);
				} else if (key.equals("name")) {
					this.name = value;
				}else if (key.equals("x")) {
					this.x = Integer.parseInt(value);
					// initx and inity keep the starting position from the layout.
					this.initx = x;
				} else if (key.equals("y")) {
					this.y = Integer.parseInt(value);
					this.inity =y;
				} else if (key.equals("color")) {
					// A decimal ARGB int, as the script's parseArgb takes it.
					this.color = Integer.parseInt(value);
					// A colour of 0 is replaced with opaque white, 0xffffffff.
					if (color == 0) {
						// 颜色为0就不显示了
						setColor(0xffffffff);
					}
				} else if (key.equals("w")) {
					this.width = Integer.parseInt(value);
				} else if (key.equals("h")) {
					this.height = Integer.parseInt(value);
				} else if (key.equals("valid") && value.equals("0")) {
					setValid(false);
				} else if (key.equals("img")) {
					// The value is "id,name,key,type" and needs at least four fields;
					// "12,btn_EN,k,1" gives id 12, name "btn" and type 1, and any type other than
					// "1" becomes 2.
					String[] arr = value.split(",");
					// ---check EN ZH
					if (arr[1].length() > 3) {
						String sub = arr[1].substring(arr[1].length() - 3,
								arr[1].length());
						if (sub.equals("_EN") || sub.equals("_ZH")) {
							arr[1] = arr[1].substring(0, arr[1].length() - 3);
						}
					}
					byte type = arr[3].equals("1") ? (byte) 1
							: (byte) 2;
					parseAnimationTexture(Integer.parseInt(arr[0]), arr[1],
							type, arr[2]);

				} else if (key.equals("activeImg")) {
					activeAction = Short.parseShort(value);
				} else if (key.equals("onClick")) {
					if (value != null && value.length() > 0) {
						this.on_click = value;
					}
				} else if (key.equals("text")) {
					// Text containing "{bmp:" gets no TextTexture here, so internalInitialize
					// falls back to a ShapeBox unless img set one.
					if (!value.contains("{bmp:")) {
						texture = new TextTexture(value);
					}
				} else if (key.equals("onBack")) {
					this.on_back_func = value;
				}
			}
			internalInitialize(r);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void parseAnimationTexture(int id, String name,
			byte type, String key) {
		// Replaces the current texture with an AnimatedSprite built from name and id.
		this.texture = new AnimatedSprite(name, id);
		Object[] userData = {type, key};
	}

	/**
	 * "5,a,b" gives action 5 and args {"a","b"}. With no comma the index becomes 0 after the
	 * increment, so "3" gives action 3 and args {"3"}. A non-numeric action sets action to -1.
	 */
	protected ClickCode parseCode(String code) {
		int index = (byte) code.indexOf(',');
		ClickCode obj = new ClickCode(this);
		try {
			if (index == -1) {
				obj.action = Byte.parseByte(code);
			} else {
				obj.action = Byte.parseByte(code.substring(0, index));
			}
			index++;
			obj.args = code.substring(index).split(",");
		} catch (Exception e) {
			e.printStackTrace();
			obj.action = -1;
		}
		return obj;
	}

	/**
	 * The tag chooses the class, and an MContainer uses its class attribute through
	 * customComponent. zOrder is the count of siblings so far, which numbers them 0, 1, 2 in
	 * document order. The child parses its own subtree before it is added.
	 */
	protected void parseSon(XmlReader.Element r) {
		Component _w = null;
		String tag = r.getName();
		if (tag.equals("MContainer")) {
			_w = customComponent(this, r.getAttribute("class"));
		} else if (tag.equals("MTextbox")) {
			_w = new TextboxComponent(this);
		} else if (tag.equals("MButton")) {
			_w = new SelectableComponent(this);
		} else {
			_w = new Component(this);
		}
		if (_w != null) {
			_w.zOrder = subs.size;
			_w.parse(r);
			addDisplayable(_w);
		}
	}

	public void resetParticlePosition(float x, float y) {
		if (particle != null) {
			particle.setPosition(x, y);
		}
	}

	public void rmDisplayable(Component component) {
		subs.removeValue(component, false);
	}

	/**
	 * Removes only the first direct child with that name and does not dispose it.
	 */
	public void rmDisplayable(String name) {
		for (Component e : subs) {
			if (e.name.equals(name)) {
				subs.removeValue(e, false);
				return;
			}
		}
	}

	/**
	 * Hook for subclasses, called by setState after each state change.
	 */
	public void setAction() {
		return;
	}

	/**
	 * parent component just sets active flag {@link}active var.such as button
	 * which is being touched.
	 * 
	 * @param flag
	 *            boolean if true, set active flag
	 */
	public void setActive(boolean flag) {
		if (flag) {
			state |= STATE_ACTIVE;
		} else {
			state &= ~STATE_ACTIVE;
		}
	}

	/**
	 * Replaces only the alpha byte; 0.5 gives 127, or 0x7F, and the % 256 wraps values above 1.0.
	 */
	public void setAlpha(float alpha) {
		color = (color & 0x00ffffff) | (((int) (255 * alpha) % 256) << 24);
	}

	/**
	 * @param x角色移动的目的地的x坐标
	 * @param y角色移动的目的地的y坐标
	 * @param endDir表示角色移动目的地时候的朝向
	 */
	public final void setAutoMove(int x, int y, int endDir, boolean call) {
		// Coordinates and direction are truncated to short. With call set to true the move is
		// marked as script-driven and the shared counter is incremented.
		autoMoveEndX = (short) x;
		autoMoveEndY = (short) y;
		autoEndMoveDir = (short) endDir;
		autoMoveDirChangeCounter = 0;
		setState(Component.ST_OBJ_AUTOMOVE);
		if (call) {
			setFlag(FL_AUTOMOVE_IN_SCRIPT);
			autoMoveNumInScript++;
		}
	}

	public void setCenterPoint(float x, float y) {
		originx = x;
		originy = y;
	}

	public void setClickable(boolean flag) {
		if (flag) {
			state |= STATE_CLICKABLE;
		} else {
			state &= ~STATE_CLICKABLE;
		}
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setDragListener(DragListener listener) {
		this.dragListener = listener;
	}

	public final void setFlag(int mask) {
		flag |= mask;
	}

	public void setFontText(String fontBmp, String str, int anchor) {
		// The call does nothing while the registry is null. An unknown font is logged, but the
		// text and anchor are still stored, and paint draws no text while font is null.
		if(FontRegistry.fonts != null){
			
			font = (AlignedTextRenderer) FontRegistry.fonts.get(fontBmp);
			if (font == null) {
				Log.e("字库未找到", fontBmp+"名称错误或不存在");
			}
			fontStr = str;
			FontAnchor = anchor;
		}
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLayer(int zOrder) {
		this.zOrder = zOrder;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnClickListener(ClickListener listener) {
		this.clickListener = listener;
	}

	public void setOnFlingListener(FlingListener listener) {
		this.flingListener = listener;
	}

	public void setParticle(float x, float y, int id) {
		// Only the first call builds a particle, using the buffered mode, loops and listener;
		// later calls are ignored until clearParticle.
		if (particle == null) {
			particle = new ParticleActor(x, y, id, particleMode,
					particleLoops, this);
			if (particleListener != null) {
				particle.addEventListener(particleEvent, particleListener);
			}
		}
	}

	public void setParticleMove() {
		isParticleMove = true;
	}

	public void setParticlePlayMode(byte typy, short... numbers) {
		// Loops default to 1 when no number is given, and any number after the first is ignored.
		short res = 1;
		if (numbers.length > 0) {
			res = numbers[0];
		}
		if (particle != null) {
			particle.reset(typy, res);
		} else {
			particleMode = typy;
			particleLoops = res;
		}
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		// The particle moves to the same coordinates as the node.
		resetParticlePosition(x, y);
	}

	public void setRect(float x, float y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setRotate(float rotate) {
		this.rotate = rotate;
	}

	public void setRotate(float x, float y, float rotate) {
		originx = x;
		originy = y;
		this.rotate = rotate;
	}

	public void setScale(float x, float y) {
		scalex = x;
		scaley = y;
	}

	public void setScale(float originx, float originy, float scalex,
			float scaley) {
		this.originx = originx;
		this.originy = originy;
		this.scalex = scalex;
		this.scaley = scaley;
	}

	public void setState(short newState) {
		// The old baseState goes to both cutOutState and preState, and the new state is truncated
		// to a byte.
		cutInState = newState;
		cutOutState = baseState;
		preState = baseState;
		baseState = (byte)newState;
		setAction();
	}

	public void setTexture(Texture2 texture) {
		// The new texture is attached before the old one is disposed.
		texture.attach(this);
		if (this.texture != null) {
			this.texture.dispose();
		}
		this.texture = texture;
	}

	/**
	 * The counterpart of getUserData for a label: 2 sets the text (a text texture replaces any
	 * other), 3 sets whether it shows, 4 hides it.
	 */
	public final void setUserData(byte _type, Object... para) {
		switch (_type) {
		case 2:
			if (texture instanceof TextTexture) {
				((TextTexture) texture).setText(String.valueOf(para[0]));
			} else {
				setTexture(new TextTexture(String.valueOf(para[0])));
			}
			break;
		case 3:
			// Boolean.TRUE.equals treats null or a non-Boolean as false, which hides the node.
			setValid(Boolean.TRUE.equals(para[0]));
			break;
		case 4:
			setValid(false);
			break;
		default:
			break;
		}
	}

	public void setValid(boolean flag) {
		if (flag) {
			state |= STATE_VALID;
		} else {
			state &= ~STATE_VALID;
		}
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setXY(short x, short y) {
		this.x = x;
		this.y = y;
	}

	public void updateAlpha(float alpha) {
		// Like setAlpha, this replaces only the top byte of the ARGB colour; alpha 1.0 gives 255.
		color = (color & 0x00ffffff) | (((int) (255 * alpha) % 256) << 24);
	}
	
	/**
	 * @return x
	 */
	public float x() {
		return x;
	}

	public float y() {
		return y;
	}

	public int width() {
		return width;
	}

	/**
	 * Settings held until setParticle creates the particle, which then takes them.
	 */
	public byte particleMode;
	public short particleLoops;
	public EventListener particleListener;
	public int particleEvent;
	public int events; // 事件掩码

	public short autoEndMoveDir; // 角色在自动移动时候的终点朝向
	public short autoMoveEndX; // 角色移动到目的点的坐标x
	public short autoMoveEndY; // 角色移动到目的点的坐标y
	
	/**
	 * Reset to 0 by setAutoMove.
	 */
	public int autoMoveDirChangeCounter;

	/**
	 * 该obj绑定的粒子实体
	 */

	public ParticleActor particle;

}
