/*
 * Holds the fixed identifiers the game uses to name things, in four families told apart by prefix
 * and type. ANIMATION_ shorts are indices that restart at 0 in each block, so a value means
 * something only together with its block's prefix. COM_ strings name screens and the widgets on
 * them. FORM_ bytes number the screens from 1 to 28, and CODE_ ints number actions from 1 to 106
 * with no value used twice. The class has no methods and computes nothing at run time; every field
 * is a compile-time constant.
 */
package com.velbeno.popstar.script;

/**
 * Every field here is a static final primitive or String literal, so javac copies its value into
 * each class that reads it. Changing a value therefore takes effect only in classes that are
 * recompiled afterwards. Because the class is final it cannot be subclassed, and it has no methods
 * or mutable state, so call order never matters. Since the fields are constant expressions they
 * can serve as case labels. Two labels with the same value in one switch do not compile, and
 * several blocks below share values.
 */
public final class Constant {

    /**
     * The first block of short indices starts at 0. Every later ANIMATION_ block also restarts at
     * 0, so the value 0 appears in nearly every block. Code that receives a bare short cannot tell
     * from the number alone which block it came from; the prefix of the constant used at the call
     * site is what gives the index its meaning.
     */
    public static final short ANIMATION_ui_splash_bgp = 0;
    public static final short ANIMATION_ui_splash_logo = 1;


    /**
     * The ten star entries run 0 through 9, and each value equals the digit at the end of its
     * name. As a result, a star index computed as an int in the range 0–9 compares equal to the
     * matching ANIMATION_box_starN constant. Any value outside that range has no named entry in
     * this block.
     */
    public static final short ANIMATION_box_star0 = 0;
    public static final short ANIMATION_box_star1 = 1;
    public static final short ANIMATION_box_star2 = 2;
    public static final short ANIMATION_box_star3 = 3;
    public static final short ANIMATION_box_star4 = 4;
    public static final short ANIMATION_box_star5 = 5;
    public static final short ANIMATION_box_star6 = 6;
    public static final short ANIMATION_box_star7 = 7;
    public static final short ANIMATION_box_star8 = 8;
    public static final short ANIMATION_box_star9 = 9;


  /*游戏结束*/
    public static final short ANIMATION_gameover_over = 0;
    /**
     * This block restarts at 0 with the entry above, so its three indices are 0, 1 and 2. Its 0 is
     * the same number as ANIMATION_ui_splash_bgp and ANIMATION_box_star0. A switch that mixed
     * labels from these blocks would hit a duplicate case label and fail to compile.
     */
    public static final short ANIMATION_gameover_tongguan_btn = 1;
    public static final short ANIMATION_gameover_daojishi_number = 2;

 /*新礼包振*/
    public static final short ANIMATION_new_libao_zhen_libao = 0;
    /**
     * This block holds only two indices, 0 and 1, and it restarts at 0 just like the other blocks.
     */
    public static final short ANIMATION_new_libao_zhen_yuanlibao = 1;

  /*兑换码*/
    public static final short ANIMATION_duihuanma_duihuan = (short) 0;
    /**
     * The explicit (short) casts in this block change nothing. An int constant expression whose
     * value fits in a short is narrowed by the compiler without a cast, which is why the blocks
     * that omit the cast compile to the same values. This block's four indices run 0 to 3.
     */
    public static final short ANIMATION_duihuanma_zhuanpan = (short) 1;
    public static final short ANIMATION_duihuanma_zhizheng = (short) 2;
    public static final short ANIMATION_duihuanma_kaishi = (short) 3;

  /*道具*/
    public static final short ANIMATION_prop_bomb_select = (short) 0;
    /**
     * This block runs from 0 to 11 with no gaps. The value 11 is also used by
     * ANIMATION_ui_main_duihuanma and ANIMATION_ui_gameform_number, so only the prefix separates
     * them. ANIMATION_prop_change_one_animation_1 and ANIMATION_prop_change_one_anmiation_2 are
     * spelled differently after change_one, and callers must use each name exactly as it is
     * written.
     */
    public static final short ANIMATION_prop_bomb = (short) 1;
    public static final short ANIMATION_prop_change_select = (short) 2;
    public static final short ANIMATION_prop_change_one = (short) 3;
    public static final short ANIMATION_prop_change_one_animation_1 = (short) 4;
    public static final short ANIMATION_prop_change_one_anmiation_2 = (short) 5;
    public static final short ANIMATION_prop_change_all_select = (short) 6;
    public static final short ANIMATION_prop_change_all = (short) 7;
    public static final short ANIMATION_prop_jt = (short) 8;
    public static final short ANIMATION_prop_cundang = (short) 9;
    public static final short ANIMATION_prop_cdang_jiemian = (short) 10;
    public static final short ANIMATION_prop_cundang_d = (short) 11;

    /*主界面*/
    public static final short ANIMATION_ui_main_btn_play_ok = (short) 0;
    /**
     * This block runs from 0 through 19, twenty indices in declaration order. The three blocks
     * that follow restart at 0 right after the value 19 with no blank line between them. Here the
     * change of prefix, not the position in the file or a gap, is what marks a new block.
     */
    public static final short ANIMATION_ui_main_btn_pk = (short) 1;
    public static final short ANIMATION_ui_main_btn_resume = (short) 2;
    public static final short ANIMATION_ui_main_mainMenuBackground2x = (short) 3;
    public static final short ANIMATION_ui_main_name = (short) 4;
    public static final short ANIMATION_ui_main_zhankai = (short) 5;
    public static final short ANIMATION_ui_main_moregame = (short) 6;
    public static final short ANIMATION_ui_main_music_on = (short) 7;
    public static final short ANIMATION_ui_main_music_off = (short) 8;
    public static final short ANIMATION_ui_main_help = (short) 9;
    public static final short ANIMATION_ui_main_libao = (short) 10;
    public static final short ANIMATION_ui_main_duihuanma = (short) 11;
    public static final short ANIMATION_ui_main_gonggao = (short) 12;
    public static final short ANIMATION_ui_main_shangdian = (short) 13;
    public static final short ANIMATION_ui_main_kefu = (short) 14;
    public static final short ANIMATION_ui_main_gerenzhongxin = (short) 15;
    public static final short ANIMATION_ui_main_zhuanpan = (short) 16;
    public static final short ANIMATION_ui_main_xinshou = (short) 17;
    public static final short ANIMATION_ui_main_dudang = (short) 18;
    public static final short ANIMATION_ui_main_geren_donghua = (short) 19;
    /**
     * A new block begins here at 0, immediately after ANIMATION_ui_main_geren_donghua at 19. Its
     * values 0, 1 and 2 overlap those of the main block above. Unlike most neighbours these values
     * carry no (short) cast, and they compile to the same kind of constant.
     */
    public static final short ANIMATION_ui_name_name = 0;
    public static final short ANIMATION_ui_name_queding = 1;
    public static final short ANIMATION_ui_name_geren_name = 2;
    /**
     * Another three-entry block restarts at 0 under its own prefix, again with no separating line.
     * It uses the (short) cast, which has the same effect as the uncast literals just above it.
     */
    public static final short ANIMATION_ui_xiugaitouxiang_xiugaitouxiang = (short) 0;
    public static final short ANIMATION_ui_xiugaitouxiang_select = (short) 1;
    public static final short ANIMATION_ui_xiugaitouxiang_touxiang = (short) 2;

    /**
     * This block holds ten indices, 0 through 9. ANIMATION_wangluo_dudang and
     * ANIMATION_wangluo_cundang share their suffixes with ANIMATION_ui_main_dudang and
     * ANIMATION_prop_cundang, yet their values are 2 and 3. The others are 18 and 9, so matching
     * names across blocks does not mean matching indices.
     */
    public static final short ANIMATION_wangluo_wm = 0;
    public static final short ANIMATION_wangluo_btn = 1;
    public static final short ANIMATION_wangluo_dudang = 2;
    public static final short ANIMATION_wangluo_cundang = 3;
    public static final short ANIMATION_wangluo_yes = 4;
    public static final short ANIMATION_wangluo_no = 5;
    public static final short ANIMATION_wangluo_shengyinyishi = 6;
    public static final short ANIMATION_wangluo_gerenxinxi = 7;
    public static final short ANIMATION_wangluo_xiugai = 8;
    public static final short ANIMATION_wangluo_geren_zuigao = 9;
   /*补充钻石*/

    public static final short ANIMATION_stone_buchong_xianshi = 0;
    public static final short ANIMATION_stone_buchong_youhui = 1;
    public static final short ANIMATION_stone_buchong_bt_buy = 2;

  /*商店*/

    public static final short ANIMATION_shop_shop = 0;
    /**
     * This block continues from ANIMATION_shop_shop at 0 and runs to 7. The prefix ANIMATION_shop_
     * is different from the COM_SHOP_ widget names further down; the two families do not share
     * values or types.
     */
    public static final short ANIMATION_shop_tiao = 1;
    public static final short ANIMATION_shop_zeng = 2;
    public static final short ANIMATION_shop_rmb = 3;
    public static final short ANIMATION_shop_rmb_num = 4;
    public static final short ANIMATION_shop_zuanshi_num = 5;
    public static final short ANIMATION_shop_zs = 6;
    public static final short ANIMATION_shop_shop_dianxin = 7;
    /*　ｐａｕｓｅ*/
    public static final short ANIMATION_ui_pause_pausebtn1 = 0;
    /**
     * The pause indices run 0 to 4. ANIMATION_ui_pause_dian1 and ANIMATION_ui_pause_dian2 are 3
     * and 4, and their trailing digits do not equal their values.
     */
    public static final short ANIMATION_ui_pause_fanhui = 1;
    public static final short ANIMATION_ui_pause_jixi = 2;
    public static final short ANIMATION_ui_pause_dian1 = 3;
    public static final short ANIMATION_ui_pause_dian2 = 4;
    /*退出*/
    public static final short ANIMATION_ui_exit_exit_bg = 0;
    /**
     * The exit block holds four indices, 0 to 3.
     */
    public static final short ANIMATION_ui_exit_btn_ok = 1;
    public static final short ANIMATION_ui_exit_btn_no = 2;
    public static final short ANIMATION_ui_exit_chahao = 3;
    /*帮助*/
    public static final short ANIMATION_ui_help_help_1 = 0;
    /**
     * The help block holds seven indices, 0 to 6, declared in value order.
     */
    public static final short ANIMATION_ui_help_h_ditu = 1;
    public static final short ANIMATION_ui_help_guanyu_ditu = 2;
    public static final short ANIMATION_ui_help_help_btn = 3;
    public static final short ANIMATION_ui_help_s_help = 4;
    public static final short ANIMATION_ui_help_guanyu_btn = 5;
    public static final short ANIMATION_ui_help_s_guanyu = 6;
    /*游戏界面*/
    public static final short ANIMATION_ui_gameform_pause = 0;
    /**
     * This is the largest animation block, with 37 indices from 0 to 36. Every number in that
     * range is used once, but they are not all declared in value order; see the pair a few lines
     * down.
     */
    public static final short ANIMATION_ui_gameform_guanqia_big = 1;
    public static final short ANIMATION_ui_gameform_mubiaofenshu_big = 2;
    public static final short ANIMATION_ui_gameform_number_big = 3;
    public static final short ANIMATION_ui_gameform_jiangli_big = 4;
    public static final short ANIMATION_ui_gameform_jianhao = 5;
    public static final short ANIMATION_ui_gameform_jianqu_number = 6;
    public static final short ANIMATION_ui_gameform_lishi = 7;
    public static final short ANIMATION_ui_gameform_lishi_number = 8;
    public static final short ANIMATION_ui_gameform_guanqia = 9;
    public static final short ANIMATION_ui_gameform_mubiao = 10;
    public static final short ANIMATION_ui_gameform_number = 11;
    public static final short ANIMATION_ui_gameform_score_number = 12;
    public static final short ANIMATION_ui_gameform_shangyi_number = 13;
    public static final short ANIMATION_ui_gameform_jili = 14;
    public static final short ANIMATION_ui_gameform_jili_fen = 15;
    public static final short ANIMATION_ui_gameform_chaoguo = 16;
    public static final short ANIMATION_ui_gameform_chaoguo_fen = 17;
    /**
     * Here the declaration order and the value order part: ANIMATION_ui_gameform_nin is 19 and the
     * next line, ANIMATION_ui_gameform_lianxiao, is 18. Code that steps through this block by
     * number must rely on the values, not on line order. Any table that is indexed by these shorts
     * must put the lianxiao entry before the nin entry.
     */
    public static final short ANIMATION_ui_gameform_nin = 19;
    public static final short ANIMATION_ui_gameform_lianxiao = 18;
    /**
     * After the swapped pair the block continues in order from 20 up to
     * ANIMATION_ui_gameform_shengyu_zi at 36.
     */
    public static final short ANIMATION_ui_gameform_gongxi = 20;
    public static final short ANIMATION_ui_gameform_yihan = 21;
    public static final short ANIMATION_ui_gameform_lunci = 22;
    public static final short ANIMATION_ui_gameform_lunci_2 = 23;
    /**
     * ANIMATION_ui_gameform_hanzi is 24 and ANIMATION_ui_gameform_lx_number is 25. Numbers 18
     * through 25 are still each used once, despite the reordering at 18 and 19.
     */
    public static final short ANIMATION_ui_gameform_hanzi = 24;
    public static final short ANIMATION_ui_gameform_lx_number = 25;
    public static final short ANIMATION_ui_gameform_score_ditu = 26;
    public static final short ANIMATION_ui_gameform_shengyuke = 27;
    public static final short ANIMATION_ui_gameform_guanqia_number = 28;
    public static final short ANIMATION_ui_gameform_ditu_kuang = 29;
    public static final short ANIMATION_ui_gameform_fen = 30;
    public static final short ANIMATION_ui_gameform_vip_jiacheng = 31;
    public static final short ANIMATION_ui_gameform_jsuan = 32;
    /**
     * ANIMATION_ui_gameform_cundang is 33 in this block, while ANIMATION_prop_cundang is 9 and
     * ANIMATION_wangluo_cundang is 3. The same suffix maps to three different numbers depending on
     * the prefix.
     */
    public static final short ANIMATION_ui_gameform_cundang = 33;
    public static final short ANIMATION_ui_gameform_next_guan = 34;
    public static final short ANIMATION_ui_gameform_cundangnumber = 35;
    public static final short ANIMATION_ui_gameform_shengyu_zi = 36;

    /*每日登陆*/

    public static final short ANIMATION_ui_every_meiridenglu = (short) 0;
    /**
     * The first entry of this block is cast to short and the rest are not, which gives identical
     * values. The block runs 0 to 13 without gaps.
     */
    public static final short ANIMATION_ui_every_bt_lingqu = 1;
    public static final short ANIMATION_ui_every_bt_yiling = 2;
    public static final short ANIMATION_ui_every_big_bai = 3;
    public static final short ANIMATION_ui_every_big_huang = 4;
    public static final short ANIMATION_ui_every_big_zuan = 5;
    public static final short ANIMATION_ui_every_tiao_bai = 6;
    public static final short ANIMATION_ui_every_tiao_huang = 7;
    public static final short ANIMATION_ui_every_tiao_zuan = 8;
    public static final short ANIMATION_ui_every_bt_shengji = 9;
    public static final short ANIMATION_ui_every_bt_manji = 10;
    public static final short ANIMATION_ui_every_tequan = 11;
    public static final short ANIMATION_ui_every_vip = 12;
    public static final short ANIMATION_ui_every_zuigao = 13;
    /**
     * 对战界面
     */
    public static final short ANIMATION_ui_duizhan_duizhan_menu = 0;
    /**
     * Five more indices, 1 to 5, follow ANIMATION_ui_duizhan_duizhan_menu at 0.
     */
    public static final short ANIMATION_ui_duizhan_btn_jinru = 1;
    public static final short ANIMATION_ui_duizhan_btn_zhanbao = 2;
    public static final short ANIMATION_ui_duizhan_zuanshibuchong = 3;
    public static final short ANIMATION_ui_duizhan_zaixian_num = 4;
    public static final short ANIMATION_ui_duizhan_vip_quan = 5;
    /**
     * PK配对界面
     */
    public static final short ANIMATION_ui_pkpipei_pk_zhujiemian = 0;
    /**
     * This block runs from 0 to 11. ANIMATION_ui_pkpipei_bai_vip, ANIMATION_ui_pkpipei_huang_vip
     * and ANIMATION_ui_pkpipei_zuan_vip are 9, 10 and 11. The same three words appear in the
     * ui_every block at 3–5 and 6–8, so equal words still mean different numbers.
     */
    public static final short ANIMATION_ui_pkpipei_btn_paihangbang = 1;
    public static final short ANIMATION_ui_pkpipei_vs = 2;
    public static final short ANIMATION_ui_pkpipei_bt_shuaxin = 3;
    public static final short ANIMATION_ui_pkpipei_btn_kaishitiaozhan = 4;
    public static final short ANIMATION_ui_pkpipei_btn = 5;
    public static final short ANIMATION_ui_pkpipei_fenshu = 6;
    public static final short ANIMATION_ui_pkpipei_fenshu_number = 7;
    public static final short ANIMATION_ui_pkpipei_jiangbei_jianying = 8;
    public static final short ANIMATION_ui_pkpipei_bai_vip = 9;
    public static final short ANIMATION_ui_pkpipei_huang_vip = 10;
    public static final short ANIMATION_ui_pkpipei_zuan_vip = 11;
    /**
     * PK结算界面
     */
    public static final short ANIMATION_ui_pkjiesuan_shuangren = 0;
    /**
     * This block runs 0 to 9 in declaration order.
     */
    public static final short ANIMATION_ui_pkjiesuan_shengli = 1;
    public static final short ANIMATION_ui_pkjiesuan_shibai = 2;
    public static final short ANIMATION_ui_pkjiesuan_shibai_title = 3;
    public static final short ANIMATION_ui_pkjiesuan_jxtz = 4;
    public static final short ANIMATION_ui_pkjiesuan_jiangli = 5;
    public static final short ANIMATION_ui_pkjiesuan_fuchou_jiangli = 6;
    public static final short ANIMATION_ui_pkjiesuan_jiangli_fu = 7;
    public static final short ANIMATION_ui_pkjiesuan_jiangbei = 8;
    public static final short ANIMATION_ui_pkjiesuan_jianying = 9;
    /**
     * 针霸赛界面
     */
    public static final short ANIMATION_ui_zhenbasai_zhenbamain = 0;
    /**
     * This block runs 0 to 8. ANIMATION_ui_zhenbasai_btn_start is 6 here, whereas
     * ANIMATION_ui_zhenbajiesuan_btn_start below is 3.
     */
    public static final short ANIMATION_ui_zhenbasai_rk_number = 1;
    public static final short ANIMATION_ui_zhenbasai_jianglizhuanshi_number = 2;
    public static final short ANIMATION_ui_zhenbasai_xunzhang = 3;
    public static final short ANIMATION_ui_zhenbasai_select = 4;
    public static final short ANIMATION_ui_zhenbasai_xuxian = 5;
    public static final short ANIMATION_ui_zhenbasai_btn_start = 6;
    public static final short ANIMATION_ui_zhenbasai_btn_nostone = 7;
    public static final short ANIMATION_ui_zhenbasai_small_jiangbei = 8;
    /**
     * 针霸赛结算界面
     */
    public static final short ANIMATION_ui_zhenbajiesuan_main_2 = 0;
    /**
     * This block runs 0 to 3 and is the last of the ANIMATION_ shorts. Everything after it is a
     * String, byte or int constant.
     */
    public static final short ANIMATION_ui_zhenbajiesuan_number = 1;
    public static final short ANIMATION_ui_zhenbajiesuan_ditu = 2;
    public static final short ANIMATION_ui_zhenbajiesuan_btn_start = 3;
    /**
     * 启动界面
     */
    public static final String COM_SPLASH = "splash";
    /**
     * This splash-screen item string is "gameload", and no other constant in the file shares that
     * value.
     */
    public static final String COM_SPLASH_GAMELOAD = "gameload";
    /**
     * 头像界面
     */
    public static final String COM_PERSONHEAD = "personhead";
    /**
     * The head-choice screen has its own OK and exit strings, "person_head_ok" and
     * "person_head_exit". Each has a distinct CODE_ value: CODE_PERSON_HEAD_OK is 89 and
     * CODE_PERSON_HEAD_EXIT is 90.
     */
    public static final String COM_PERSONHEAD_PERSON_HEAD_OK = "person_head_ok";
    public static final String COM_PERSONHEAD_PERSON_HEAD_EXIT = "person_head_exit";
    /**
     * The six strings run from head_change1 to head_change6. The matching CODE_HEAD_CHANGE
     * constants are not numbered in the same order: 1 maps to 88, 2 to 91, 3 to 93, 4 to 92, 5 to
     * 95 and 6 to 94. Translating from the digit in the string to a code must therefore go through
     * the named constants and not through arithmetic.
     */
    public static final String COM_PERSONHEAD_HEAD_CHANGE1 = "head_change1";
    public static final String COM_PERSONHEAD_HEAD_CHANGE2 = "head_change2";
    public static final String COM_PERSONHEAD_HEAD_CHANGE3 = "head_change3";
    public static final String COM_PERSONHEAD_HEAD_CHANGE4 = "head_change4";
    public static final String COM_PERSONHEAD_HEAD_CHANGE5 = "head_change5";
    public static final String COM_PERSONHEAD_HEAD_CHANGE6 = "head_change6";
    /**
     * 声音设置界面
     */
    public static final String COM_MUSIC = "music";
    /**
     * "music_on" and "music_off" are also the values of COM_PAUSE_MUSIC_ON and
     * COM_PAUSE_MUSIC_OFF. A lookup by string alone cannot tell which screen an item belongs to.
     * Putting both names as labels of one string switch would be a duplicate-label compile error.
     */
    public static final String COM_MUSIC_MUSIC_ON = "music_on";
    public static final String COM_MUSIC_MUSIC_OFF = "music_off";
    public static final String COM_MUSIC_MUSIC_EXIT = "music_exit";
    /**
     * "music_word" has no CODE_ counterpart in this file, unlike the on, off and exit items just
     * above it.
     */
    public static final String COM_MUSIC_MUSIC_WORD = "music_word";
    /**
     * 主界面
     */
    public static final String COM_MAIN = "main";
    /*主界面控件*/
    public static final String COM_MAIN_GAMENAME = "gamename";
    /**
     * The main-screen item strings start here, after COM_MAIN = "main" and COM_MAIN_GAMENAME =
     * "gamename". "gamename01" differs from "gamename" only by its suffix, so an exact match is
     * required to tell them apart.
     */
    public static final String COM_MAIN_GAMENAME01 = "gamename01";
    public static final String COM_MAIN_BTN_GIFT = "btn_gift";
    public static final String COM_MAIN_PERSON_CENTER = "person_center";
    public static final String COM_MAIN_CHALLENAGE = "challenage";
    public static final String COM_MAIN_PLAY = "play";
    /**
     * "read_save" here is identical to COM_READ_SAVE, the name of a whole screen further down. Any
     * code that looks up screens and items in one shared string space would not be able to tell
     * this item from that screen.
     */
    public static final String COM_MAIN_READ_SAVE = "read_save";
    public static final String COM_MAIN_KEFU = "kefu";
    public static final String COM_MAIN_MAIN_SHOP = "main_shop";
    /**
     * "lucky" equals COM_LUCKY, the name of a screen further down, in the same way that the
     * read_save item above equals a screen name.
     */
    public static final String COM_MAIN_LUCKY = "lucky";
    public static final String COM_MAIN_MAIN_RESUME = "main_resume";
    public static final String COM_MAIN_ACTIVITYCENTER = "activityCenter";
    public static final String COM_MAIN_MAIN_OPTION = "main_option";
    public static final String COM_MAIN_MAIN_ACTIVENUM = "main_activeNum";
    /**
     * The value "_kefu" differs from COM_MAIN_KEFU's "kefu" only by its leading underscore, so the
     * two are distinct keys and neither matches the other under equals.
     */
    public static final String COM_MAIN__KEFU = "_kefu";
    public static final String COM_MAIN_HELPBTN = "helpBtn";
    public static final String COM_MAIN_MAIN_EXIT = "main_exit";
    public static final String COM_MAIN_MAIN_MOVE = "main_move";
    public static final String COM_MAIN_MOREGAMEBTN = "moreGameBtn";
    /**
     * "vipbtn" has no underscore, unlike most item strings on this screen, and is paired by name
     * with CODE_MAIN_VIP at 65.
     */
    public static final String COM_MAIN_VIPBTN = "vipbtn";
    /*pk*/
    public static final String COM_FIGHT_PK_OVER = "fight_pk_over";
    /**
     * These result-screen item strings all share the "pk_over_" prefix and differ only in their
     * suffixes. "pk_over_continue" and "pk_over_exit" line up by name with CODE_PK_OVER_CONTINUE
     * at 5 and CODE_PK_OVER_EXIT at 4, in reverse numeric order.
     */
    public static final String COM_FIGHT_PK_OVER_PK_OVER_CONTINUE = "pk_over_continue";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_EXIT = "pk_over_exit";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_REWARD = "pk_over_reward";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_TIME = "pk_over_time";
    /**
     * The spelling "crytal" is used consistently across the file: here, in the shop keys, in
     * COM_GAMEFORM_BTN_CRYTAL and in CODE_FIGHT_CRYTAL and CODE_CRYTAL_BUY. Any new key must match
     * the existing spelling to be found by an exact string lookup.
     */
    public static final String COM_FIGHT_PK_OVER_PK_OVER_CRYTAL_RESULT = "pk_over_crytal_result";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_PARCILE = "pk_over_parcile";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_IMG = "pk_over_self_img";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_IMG = "pk_over_rival_img";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_NAME = "pk_over_self_name";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_NAME = "pk_over_rival_name";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_VIP = "pk_over_self_vip";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_VIP = "pk_over_rival_vip";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_RANK = "pk_over_self_rank";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_RANK = "pk_over_rival_rank";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SCORE = "pk_over_self_score";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SCORE = "pk_over_rival_score";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SUCCESS = "pk_over_self_success";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SUCCESS = "pk_over_rival_success";
    /**
     * "pk_over_self_score0" and "pk_over_self_score01" differ by a single trailing character, and
     * both differ from "pk_over_self_score". All three are separate keys.
     */
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SCORE0 = "pk_over_self_score0";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SCORE01 = "pk_over_self_score01";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_SEX = "pk_over_self_sex";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_SEX = "pk_over_rival_sex";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SUCCESS = "pk_over_success";
    /**
     * The suffixes _1 and _2 belong to the self and rival keys respectively, so there is no
     * "pk_over_self_2" or "pk_over_rival_1" in this file.
     */
    public static final String COM_FIGHT_PK_OVER_PK_OVER_SELF_1 = "pk_over_self_1";
    public static final String COM_FIGHT_PK_OVER_PK_OVER_RIVAL_2 = "pk_over_rival_2";
    /*rank*/
    public static final String COM_FIGHT_RANK_OVER = "fight_rank_over";
    /**
     * The continue and exit strings here line up by name with CODE_RANK_OVER_CONTINUE at 7 and
     * CODE_RANK_OVER_EXIT at 8.
     */
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_CONTINUE = "rank_over_continue";
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_EXIT = "rank_over_exit";
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_PRICE = "rank_over_price";
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_TIME = "rank_over_time";
    /**
     * "rank_over_score0" and "rank_over_score" are distinct keys. The digit 0 is part of the name,
     * not an index in a series.
     */
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_SCORE0 = "rank_over_score0";
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_SCORE = "rank_over_score";
    public static final String COM_FIGHT_RANK_OVER_RANK_OVER_RANK = "rank_over_rank";
    /*pause*/
    public static final String COM_PAUSE = "pause";
    /**
     * "continue" and "continue2" are separate pause-screen strings, matched by name with
     * CODE_PAUSE_CONTINUE at 84 and CODE_PAUSE_CONTINUE2 at 85.
     */
    public static final String COM_PAUSE_CONTINUE = "continue";
    public static final String COM_PAUSE_CONTINUE2 = "continue2";
    public static final String COM_PAUSE_QUIT = "quit";
    /**
     * These two values duplicate COM_MUSIC_MUSIC_ON and COM_MUSIC_MUSIC_OFF. On the CODE_ side,
     * though, CODE_MUSIC_ON and CODE_MUSIC_OFF are 86 and 87, while CODE_MUSICON and CODE_MUSICOFF
     * are 81 and 80, so equal strings still lead to different action numbers.
     */
    public static final String COM_PAUSE_MUSIC_ON = "music_on";
    public static final String COM_PAUSE_MUSIC_OFF = "music_off";
    /*pk*/
    public static final String COM_GAMEFIGHT_PK = "gamefight_pk";
    /*加载界面*/
    public static final String COM_LOADING = "loading";
    //存档界面
    public static final String COM_GAME_SAVE = "game_save";
    /**
     * The three save-screen buttons line up by name with CODE_SAVE_OK at 9, CODE_SAVE_CANCLE at 10
     * and CODE_SAVE_EXIT at 11. "save_text" has no matching code.
     */
    public static final String COM_GAME_SAVE_SAVE_OK = "save_ok";
    public static final String COM_GAME_SAVE_SAVE_CANCLE = "save_cancle";
    public static final String COM_GAME_SAVE_SAVE_EXIT = "save_exit";
    public static final String COM_GAME_SAVE_SAVE_TEXT = "save_text";
    //输赢界面
    public static final String COM_GAME_SETTLE = "game_settle";
    /**
     * Only the next and save items have codes here, CODE_SETTLE_NEXT at 12 and CODE_SETTLE_SAVE at
     * 13. The remaining settle strings have no CODE_ counterpart in this file.
     */
    public static final String COM_GAME_SETTLE_SETTLE_NEXT = "settle_next";
    public static final String COM_GAME_SETTLE_SETTLE_SAVE = "settle_save";
    public static final String COM_GAME_SETTLE_SETTLE_SCORE = "settle_score";
    public static final String COM_GAME_SETTLE_SETTLE_SAVE_NUM = "settle_save_num";
    public static final String COM_GAME_SETTLE_SETTLE_VIP = "settle_vip";
    public static final String COM_GAME_SETTLE_SETTLE_LAST_NUM = "settle_last_num";
    public static final String COM_GAME_SETTLE_SETTLE_LAST = "settle_last";
    public static final String COM_GAME_SETTLE_SETTLE_VIP_NUM = "settle_vip_num";
    //交换次数界面
    public static final String COM_CHANGENUMBER = "changenumber";
    /**
     * Cancel and OK on this screen match CODE_CHANGE_CANCLE at 2 and CODE_CHANGE_OK at 1, in
     * reverse of their declaration order here.
     */
    public static final String COM_CHANGENUMBER_CHANGE_CANCLE = "change_cancle";
    public static final String COM_CHANGENUMBER_CHANGE_OK = "change_ok";
    /**
     * "change_word" is also the value of COM_GAMEHELP_CHANGE_WORD, so two screens use the same
     * string for an item.
     */
    public static final String COM_CHANGENUMBER_CHANGE_WORD = "change_word";
    public static final String COM_CHANGENUMBER_CHANGE_NUM = "change_num";
    //输赢时一系列奖励的获取奖励界面
    public static final String COM_GETREWARD = "getreward";
    /**
     * The get button matches CODE_REWARD_GET at 55, and the exit item further down matches
     * CODE_REWARD_EXIT at 56.
     */
    public static final String COM_GETREWARD_NOMAL_REWARD_GET = "nomal_reward_get";
    public static final String COM_GETREWARD_NOMAL_REWARD_NUM = "nomal_reward_num";
    public static final String COM_GETREWARD_VIP_GRADE_UP = "vip_grade_up";
    public static final String COM_GETREWARD_VIP_LAST_CRYTAL = "vip_last_crytal";
    public static final String COM_GETREWARD_VIP_NEXT_CRYTAL = "vip_next_crytal";
    public static final String COM_GETREWARD_VIP_UP_PRICE = "vip_up_price";
    public static final String COM_GETREWARD_VIP_LAST_ADD = "vip_last_add";
    public static final String COM_GETREWARD_VIP_NEXT_ADD = "vip_next_add";
    /**
     * "vip_particle" equals COM_UPVIP_VIP_PARTICLE, and "vip_up_price" two lines up equals
     * COM_UPVIP_VIP_UP_PRICE. These pairs are the same string under two screen prefixes.
     */
    public static final String COM_GETREWARD_VIP_PARTICLE = "vip_particle";
    public static final String COM_GETREWARD_VIP_SUCCESS = "vip_success";
    /**
     * "vip_grade" also serves as COM_UPVIP_VIP_GRADE, and "vip_grade0" on the next line also
     * serves as COM_GAMECENTER_VIP_GRADE0. A string switch could hold only one label from each
     * pair.
     */
    public static final String COM_GETREWARD_VIP_GRADE = "vip_grade";
    public static final String COM_GETREWARD_VIP_GRADE0 = "vip_grade0";
    public static final String COM_GETREWARD_VIP_GRADE_TITLE = "vip_grade_title";
    public static final String COM_GETREWARD_VIP_GRADE_NUM = "vip_grade_num";
    public static final String COM_GETREWARD_REWARD_EXIT = "reward_exit";
    public static final String COM_GETREWARD_REWARD_TITLE = "reward_title";
    //vip升级界面
    public static final String COM_UPVIP = "upvip";
    /**
     * "vip_fight67" and "vip_fight" are different keys; the trailing digits are part of the name.
     */
    public static final String COM_UPVIP_VIP_FIGHT67 = "vip_fight67";
    public static final String COM_UPVIP_VIP_FIGHT = "vip_fight";
    public static final String COM_UPVIP_VIP_GRADE = "vip_grade";
    public static final String COM_UPVIP_REWARD = "reward";
    /**
     * "vip_particle" duplicates COM_GETREWARD_VIP_PARTICLE, so a lookup on this value alone is
     * ambiguous between the two screens.
     */
    public static final String COM_UPVIP_VIP_PARTICLE = "vip_particle";
    public static final String COM_UPVIP_VIP_INFO = "vip_info";
    /**
     * "vip_up_price" duplicates COM_GETREWARD_VIP_UP_PRICE. Its neighbour "vip_up_gift" and
     * COM_UPVIP_UPVIP_GIFT ("upvip_gift") are separate strings, and only the latter has an action
     * match by name, CODE_UP_VIP_GIFT at 106.
     */
    public static final String COM_UPVIP_VIP_UP_PRICE = "vip_up_price";
    public static final String COM_UPVIP_VIP_UP_GIFT = "vip_up_gift";
    public static final String COM_UPVIP_UPVIP_GIFT = "upvip_gift";
    public static final String COM_UPVIP_UPVIP_CANCLE = "upvip_cancle";
    public static final String COM_UPVIP_GIFT_WORD = "gift_word";
    public static final String COM_UPVIP_UPVIP_UP3 = "upvip_up3";
    //个人中心
    public static final String COM_GAMECENTER = "gamecenter";
    /**
     * Most item strings on this screen carry a "center_" prefix, which keeps them apart from the
     * reward-screen strings with the same endings. The exception is COM_GAMECENTER_VIP_GRADE0,
     * whose value has no prefix.
     */
    public static final String COM_GAMECENTER_CENTER_BASESCORE = "center_basescore";
    public static final String COM_GAMECENTER_CENTER_CANCLE = "center_cancle";
    public static final String COM_GAMECENTER_CENTER_CHANGE_NAME = "center_change_name";
    public static final String COM_GAMECENTER_CENTER_PERSON_HEAD = "center_person_head";
    public static final String COM_GAMECENTER_CENTER_PERSON_ID = "center_person_id";
    public static final String COM_GAMECENTER_CENTER_PERSON_LV = "center_person_lv";
    public static final String COM_GAMECENTER_CENTER_PERSON_NAME = "center_person_name";
    public static final String COM_GAMECENTER_CENTER_PERSON_VIP = "center_person_vip";
    public static final String COM_GAMECENTER_CENTER_PK_SUCCESS = "center_pk_success";
    public static final String COM_GAMECENTER_CENTER_RANK_CUP = "center_rank_cup";
    /**
     * "center_rank_cup" and "center_rank_cup1" are two separate keys that differ only by the
     * trailing 1.
     */
    public static final String COM_GAMECENTER_CENTER_RANK_CUP1 = "center_rank_cup1";
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE = "center_vip_grade";
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE_NUM = "center_vip_grade_num";
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE_TITLE = "center_vip_grade_title";
    public static final String COM_GAMECENTER_CENTER_VIP_GRADE_UP = "center_vip_grade_up";
    public static final String COM_GAMECENTER_CENTER_VIP_INFO = "center_vip_info";
    public static final String COM_GAMECENTER_CENTER_VIP_LAST_ADD = "center_vip_last_add";
    public static final String COM_GAMECENTER_CENTER_VIP_LAST_CRYTAL = "center_vip_last_crytal";
    public static final String COM_GAMECENTER_CENTER_VIP_NEXT_ADD = "center_vip_next_add";
    public static final String COM_GAMECENTER_CENTER_VIP_NEXT_CRYTAL = "center_vip_next_crytal";
    public static final String COM_GAMECENTER_CENTER_VIP_PARTICLE = "center_vip_particle";
    public static final String COM_GAMECENTER_CENTER_VIP_SUCCESS = "center_vip_success";
    public static final String COM_GAMECENTER_CENTER_VIP_UP_PRICE = "center_vip_up_price";
    public static final String COM_GAMECENTER_CENTER_WORD = "center_word";
    /**
     * Unlike its neighbours, this value lacks the "center_" prefix and equals
     * COM_GETREWARD_VIP_GRADE0, so this one item shares its string with the reward screen.
     */
    public static final String COM_GAMECENTER_VIP_GRADE0 = "vip_grade0";
    //是否退出游戏
    public static final String COM_GAMEEXIT = "gameexit";
    /**
     * OK and cancel here match CODE_EXIT_OK at 20 and CODE_EXIT_CANCLE at 19. These are different
     * values from CODE_MAIN_EXIT at 67.
     */
    public static final String COM_GAMEEXIT_GAMEEXIT_OK = "gameexit_ok";
    public static final String COM_GAMEEXIT_GAMEEXIT_CANCLE = "gameexit_cancle";
    //失败界面
    public static final String COM_GAMEOVER = "gameover";
    /**
     * Continue and cancel match CODE_GAME_OVER_CONTINUE at 50 and CODE_GAME_OVER_CANCLE at 51.
     */
    public static final String COM_GAMEOVER_GAMEOVER_CONTINUE = "gameover_continue";
    public static final String COM_GAMEOVER_GAMEOVER_CANCLE = "gameover_cancle";
    public static final String COM_GAMEOVER_OVER_TIME = "over_time";
    public static final String COM_GAMEOVER_OVER_WORD = "over_word";
    /**
     * Although it is declared among the game-over strings, "intertitle" is a screen name of its
     * own, with FORM_INTERTITLE at 18. Its resume item matches CODE_INTER_RESUME at 60;
     * "inter_link1" and "inter_link" have no codes.
     */
    public static final String COM_INTERTITLE = "intertitle";
    public static final String COM_INTERTITLE_INTER_RESUME = "inter_resume";
    public static final String COM_INTERTITLE_INTER_LINK1 = "inter_link1";
    public static final String COM_INTERTITLE_INTER_LINK = "inter_link";
    /*pk界面*/
    public static final String COM_GAMEFIGHT_PK_PK_CANCLE = "PK_cancle";
    /**
     * These item strings belong to the "gamefight_pk" screen named further up. The cancel key just
     * above is spelled "PK_cancle" with capitals, so an exact, case-sensitive comparison against
     * "pk_cancle" would not match it.
     */
    public static final String COM_GAMEFIGHT_PK_PK_LIST = "pk_list";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_IMG = "pk_rival_img";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_NAME = "pk_rival_name";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_VIP = "pk_rival_vip";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SCORE = "pk_rival_score";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SUCCESS = "pk_rival_success";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG = "pk_self_img";
    /**
     * "pk_self_img", "pk_self_img2" and "pk_self_img23" are three distinct keys; the digits do not
     * form a series.
     */
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG2 = "pk_self_img2";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_IMG23 = "pk_self_img23";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_NAME = "pk_self_name";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_VIP = "pk_self_vip";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SUCCESS = "pk_self_success";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SCORE = "pk_self_score";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_SEX = "pk_self_sex";
    public static final String COM_GAMEFIGHT_PK_PK_RIVAL_SEX = "pk_rival_sex";
    /**
     * "pk_self_title0" and "pk_self_title01" differ by one trailing character and are separate
     * keys.
     */
    public static final String COM_GAMEFIGHT_PK_PK_SELF_TITLE0 = "pk_self_title0";
    public static final String COM_GAMEFIGHT_PK_PK_SELF_TITLE01 = "pk_self_title01";
    /**
     * "pk_VS0" mixes upper and lower case. Since String.equals is case-sensitive, this value must
     * be matched exactly as written.
     */
    public static final String COM_GAMEFIGHT_PK_PK_VS0 = "pk_VS0";
    public static final String COM_GAMEFIGHT_PK_PK_STAR = "pk_star";
    public static final String COM_GAMEFIGHT_PK_PK_BATTLE = "pk_battle";
    /**
     * "pk_refash" and the next key, "pk_refush_word", differ in more than a suffix, so a prefix
     * test on "pk_ref" would cover both while an exact match separates them. The refresh action
     * code is CODE_PK_REFASH at 29.
     */
    public static final String COM_GAMEFIGHT_PK_PK_REFASH = "pk_refash";
    public static final String COM_GAMEFIGHT_PK_PK_REFUSH_WORD = "pk_refush_word";
    public static final String COM_GAMEFIGHT_PK_PK_BATTLE_NUM = "pk_battle_num";

    /**
     * "pk_success" is declared apart from the other PK item strings but follows the same naming
     * pattern. It differs from "pk_over_success" on the result screen.
     */
    public static final String COM_GAMEFIGHT_PK_SUCCESS = "pk_success";
    /**
     * Despite the COM_GAMEFORM_ prefix, the value "change_jian" shares no part with "gameform";
     * the prefix is only in the Java name.
     */
    public static final String COM_GAMEFORM_CHANGE_JIAN = "change_jian";
    //换一换按钮
    public static final String COM_GAMEFORM_BTN_CHANGE = "btn_change";
    //暂停按钮
    public static final String COM_GAMEFORM_BTN_PAUSE = "btn_pause";
    //钻石按钮
    public static final String COM_GAMEFORM_BTN_CRYTAL = "btn_crytal";
    /**
     * The mine and resume buttons match CODE_USE_MINE at 42 and CODE_USE_RESUME at 36 by name.
     * CODE_USE_RESUME is declared before CODE_CRYTAL_BUY at 35.
     */
    public static final String COM_GAMEFORM_BTN_MINE = "btn_mine";
    public static final String COM_GAMEFORM_BTN_RESUME = "btn_resume";
    //分数
    public static final String COM_GAMEFORM_SCORENUM = "scorenum";
    /**
     * "crytalnum" and "scorenum" are the number fields of this screen. "scorenum" is also the
     * value of COM_GAMEHELP_SCORENUM.
     */
    public static final String COM_GAMEFORM_CRYTALNUM = "crytalnum";
    public static final String COM_GAMEFORM_CLEAR_NUM = "clear_num";
    public static final String COM_GAMEFORM_CLEAR_CONTINUE = "clear_continue";
    public static final String COM_GAMEFORM_TARGETSCORENUM = "targetscorenum";
    //保存 换颜色
    public static final String COM_GAMEFORM_BTN_SAVE = "btn_save";
    /**
     * The five colour buttons are declared red, green, yellow, blue, purple. Their codes are
     * CODE_CHANGE_RED 37, CODE_CHANGE_GREEN 38, CODE_CHANGE_PURPLE 39, CODE_CHANGE_BLUE 40 and
     * CODE_CHANGE_YELLOW 41, so neither the declaration order nor an offset from 37 maps a button
     * to its code; use the names.
     */
    public static final String COM_GAMEFORM_BTN_CHANGERED = "btn_changered";
    public static final String COM_GAMEFORM_BTN_CHANGEGREEN = "btn_changegreen";
    public static final String COM_GAMEFORM_BTN_CHANGEYELLOW = "btn_changeyellow";
    public static final String COM_GAMEFORM_BTN_CHANGEBLUE = "btn_changeblue";
    public static final String COM_GAMEFORM_BTN_CHANGEPURPLE = "btn_changepurple";
    /**
     * The colour picker's cancel string, "btn_changecancle", has no CODE_ constant with a matching
     * name in this file.
     */
    public static final String COM_GAMEFORM_BTN_CHANGECANCLE = "btn_changecancle";
    public static final String COM_GAMEFORM_SCORE = "score";
    /**
     * "BestPlayerName" and "BestPlayerScore" use capitals, unlike most strings here, and must be
     * matched with the same case.
     */
    public static final String COM_GAMEFORM_BESTPLAYERNAME = "BestPlayerName";
    public static final String COM_GAMEFORM_BESTPLAYERSCORE = "BestPlayerScore";
    /**
     * "bestscorenum" and "bestscorenum0" are distinct keys, as are "GapToTheBest0" and
     * "GapToTheBest" below. The 0 is part of the name, not a numeric index.
     */
    public static final String COM_GAMEFORM_BESTSCORENUM = "bestscorenum";
    public static final String COM_GAMEFORM_BESTSCORENUM0 = "bestscorenum0";
    public static final String COM_GAMEFORM_GAPTOTHEBEST0 = "GapToTheBest0";
    public static final String COM_GAMEFORM_GAPTOTHEBEST = "GapToTheBest";
    public static final String COM_GAMEFORM_STAGENUM = "stagenum";
    public static final String COM_GAMEFORM_STAGENUM0 = "stagenum0";
    public static final String COM_GAMEFORM_TARGETSCORENUM0 = "targetscorenum0";
    public static final String COM_GAMEFORM_PLAYERICON = "PlayerIcon";
    public static final String COM_GAMEFORM_CURSCORENUM = "curScoreNum";
    public static final String COM_GAMEFORM_TABEL5 = "tabel5";
    /**
     * The four level-info keys are "levelInfo_1_1", "levelInfo_1", "levelInfo_2" and
     * "levelInfo_2_1". A key built from a single number yields only the two short forms, because
     * the _1 forms carry a second suffix.
     */
    public static final String COM_GAMEFORM_LEVELINFO_1_1 = "levelInfo_1_1";
    public static final String COM_GAMEFORM_LEVELINFO_1 = "levelInfo_1";
    public static final String COM_GAMEFORM_LEVELINFO_2 = "levelInfo_2";
    public static final String COM_GAMEFORM_LEVELINFO_2_1 = "levelInfo_2_1";
    public static final String COM_GAMEFORM_CHANGLE_TABLE = "changle_table";
    public static final String COM_GAMEFORM_SCORE_CAL = "score_cal";
    public static final String COM_GAMEFORM_SCORE_CAL_NUM = "score_cal_num";
    public static final String COM_GAMEFORM_CLEAR_SCORE = "clear_score";
    public static final String COM_GAMEFORM_CLEAR_SCORE_TEXT = "clear_score_text";
    /**
     * "person_vip" is also the value of COM_GAMEFIGHT_PERSON_VIP, so this item name is shared with
     * the fight screen.
     */
    public static final String COM_GAMEFORM_PERSON_VIP = "person_vip";
    public static final String COM_GAMEFORM_LEVEL_VIP_NUM = "level_vip_num";
    public static final String COM_GAMEFORM_LEVEL_VIP = "level_vip";
    public static final String COM_GAMEFORM_LEVEL_REWARD_NUM = "level_reward_num";
    public static final String COM_GAMEFORM_LEVEL_REWARD = "level_reward";
    public static final String COM_GAMEFORM_LEVEL_LAST_NUM = "level_last_num";
    public static final String COM_GAMEFORM_LEVEL_LAST = "level_last";
    /**
     * "fight_stage" closes the gameform item strings. The shop strings that follow have no "shop"
     * screen-name prefix in the Java name beyond COM_SHOP_, and most of their values begin with
     * "shop_".
     */
    public static final String COM_GAMEFORM_FIGHT_STAGE = "fight_stage";
    //商店
    //钻石价格
    public static final String COM_SHOP_SHOP_ITEMYUAN1 = "shop_itemyuan1";
    /**
     * The shop strings come in four numbered sets, for items 1 to 4: itemyuan, crytal and buynum.
     * The value equals the prefix plus the item number, so item 3's buy-number key is
     * "shop_buynum3".
     */
    public static final String COM_SHOP_SHOP_CRYTAL1 = "shop_crytal1";
    public static final String COM_SHOP_SHOP_BUYNUM1 = "shop_buynum1";
    public static final String COM_SHOP_SHOP_ITEMYUAN2 = "shop_itemyuan2";
    public static final String COM_SHOP_SHOP_CRYTAL2 = "shop_crytal2";
    public static final String COM_SHOP_SHOP_BUYNUM2 = "shop_buynum2";
    public static final String COM_SHOP_SHOP_ITEMYUAN3 = "shop_itemyuan3";
    public static final String COM_SHOP_SHOP_CRYTAL3 = "shop_crytal3";
    public static final String COM_SHOP_SHOP_BUYNUM3 = "shop_buynum3";
    public static final String COM_SHOP_SHOP_ITEMYUAN4 = "shop_itemyuan4";
    public static final String COM_SHOP_SHOP_CRYTAL4 = "shop_crytal4";
    public static final String COM_SHOP_SHOP_BUYNUM4 = "shop_buynum4";
    //送的道具数量
    public static final String COM_SHOP_SHOP_SONGNUM1 = "shop_songnum1";
    /**
     * This is the same four-item numbering, continuing from "shop_songnum1" declared above. Item
     * n's key is "shop_songn" plus the number, and it pairs with "shop_songn" plus the number in
     * the next group.
     */
    public static final String COM_SHOP_SHOP_SONGNUM2 = "shop_songnum2";
    public static final String COM_SHOP_SHOP_SONGNUM3 = "shop_songnum3";
    public static final String COM_SHOP_SHOP_SONGNUM4 = "shop_songnum4";
    //送的道具文字
    public static final String COM_SHOP_SHOP_SONG1 = "shop_song1";
    /**
     * These keys follow item 1's "shop_song1" above. Only the missing "num" separates them from
     * the songnum keys.
     */
    public static final String COM_SHOP_SHOP_SONG2 = "shop_song2";
    public static final String COM_SHOP_SHOP_SONG3 = "shop_song3";
    public static final String COM_SHOP_SHOP_SONG4 = "shop_song4";
    //关闭按钮
    public static final String COM_SHOP_BTN_SHOPCANCLE = "btn_shopcancle";
    //四个购买按钮
    public static final String COM_SHOP_BTN_SHOPITEM1 = "btn_shopitem1";
    /**
     * The four buy buttons match CODE_SHOP_ITEM1 through CODE_SHOP_ITEM4, which are 100 to 103.
     * For these four, code = 99 + item number, and CODE_SHOP_CANCLE takes 99 itself. For example,
     * button 2 maps to 101.
     */
    public static final String COM_SHOP_BTN_SHOPITEM2 = "btn_shopitem2";
    public static final String COM_SHOP_BTN_SHOPITEM3 = "btn_shopitem3";
    public static final String COM_SHOP_BTN_SHOPITEM4 = "btn_shopitem4";
    //钻石数量
    public static final String COM_SHOP_SHOPCRYTALNUM = "shopcrytalnum";
    /*帮助*/

    public static final String COM_GAMEHELP = "gamehelp";
    /*商店*/
    public static final String COM_SHOP = "shop";
    /**
     * This getreward item is declared among the help and shop screen names. Its value
     * "vip_up_title" follows the same unprefixed pattern as the other reward strings.
     */
    public static final String COM_GETREWARD_VIP_UP_TITLE = "vip_up_title";
    /*选择HELP*/
    public static final String COM_GAMEHELP_BOMB_WORD = "bomb_word";
    /**
     * These help-screen strings have no "help" prefix in their values. "scorenum1", "scorenum0"
     * and "scorenum" are separate keys.
     */
    public static final String COM_GAMEHELP_RESUME_WORD = "resume_word";
    public static final String COM_GAMEHELP_SCORENUM1 = "scorenum1";
    /**
     * "change_word" is also COM_CHANGENUMBER_CHANGE_WORD, so the same item string appears on two
     * screens.
     */
    public static final String COM_GAMEHELP_CHANGE_WORD = "change_word";
    /**
     * "scorenum" is identical to COM_GAMEFORM_SCORENUM.
     */
    public static final String COM_GAMEHELP_SCORENUM = "scorenum";
    /**
     * The check and cancel items line up by name with CODE_ABOUT_CHECK at 47, CODE_HELP_CHECK at
     * 46 and CODE_HELP_CANCLE at 45.
     */
    public static final String COM_GAMEHELP_ABOUT_CHECK = "about_check";
    public static final String COM_GAMEHELP_ABOUT_TITLE = "about_title";
    public static final String COM_GAMEHELP_HELP_CHECK = "help_check";
    public static final String COM_GAMEHELP_SCORENUM0 = "scorenum0";
    public static final String COM_GAMEHELP_ABOUT_WORD = "about_word";
    public static final String COM_GAMEHELP_HELP_TITLE = "help_title";
    public static final String COM_GAMEHELP_HELP_CANCLE = "help_cancle";
    /**
     * This message screen's OK and cancel buttons match CODE_MESSAGE_OK at 49 and
     * CODE_MESSAGE_CANCLE at 48.
     */
    public static final String COM_GAMEMESSAGE = "gamemessage";
    public static final String COM_GAMEMESSAGE_BTN_MESSAGEOK = "btn_messageok";
    public static final String COM_GAMEMESSAGE_BTN_MESSAGECANCLE = "btn_messagecancle";
    /**
     * "message_word" is also COM_GIFTMESSAGE_MESSAGE_WORD, so this item name is shared with the
     * gift screen.
     */
    public static final String COM_GAMEMESSAGE_MESSAGE_WORD = "message_word";
    public static final String COM_GAMEMESSAGE_MESSAGE_REWARD = "message_reward";
    public static final String COM_GAMEMESSAGE_MESSAGE_GET = "message_get";
    public static final String COM_GAMEMESSAGE_MESSAGE_ZEN = "message_zen";
    /**
     * "gameform" is the screen name for the COM_GAMEFORM_ item strings declared above. It pairs by
     * name with FORM_GAMEFORM at 11.
     */
    public static final String COM_GAMEFORM = "gameform";
    /*读档界面*/
    public static final String COM_READ_SAVE = "read_save";
    /**
     * Read OK, cancel and exit line up by name with CODE_READ_OK, CODE_READ_CANCLE and
     * CODE_READ_EXIT, which are 96 to 98. The screen name above equals COM_MAIN_READ_SAVE.
     */
    public static final String COM_READ_SAVE_READ_OK = "read_ok";
    public static final String COM_READ_SAVE_READ_CANCLE = "read_cancle";
    public static final String COM_READ_SAVE_READ_EXIT = "read_exit";
    /**
     * The screen name "lucky" equals the main-screen item COM_MAIN_LUCKY. Its OK and exit items
     * match CODE_LUCKY_OK at 61 and CODE_LUCKY_EXIT at 62, and "lucky_p" has no code.
     */
    public static final String COM_LUCKY = "lucky";
    public static final String COM_LUCKY_LUCKY_OK = "lucky_ok";
    public static final String COM_LUCKY_LUCKY_EXIT = "lucky_exit";
    public static final String COM_LUCKY_LUCKY_P = "lucky_p";
    /*礼包*/
    public static final String COM_GIFTMESSAGE = "giftmessage";
    /**
     * Gift OK and cancel match CODE_GIFT_OK at 59 and CODE_GIFT_CANCLE at 58.
     */
    public static final String COM_GIFTMESSAGE_GIFT_OK = "gift_ok";
    public static final String COM_GIFTMESSAGE_GIFT_CANCLE = "gift_cancle";
    /**
     * "message_word" is also COM_GAMEMESSAGE_MESSAGE_WORD.
     */
    public static final String COM_GIFTMESSAGE_MESSAGE_WORD = "message_word";
    public static final String COM_GIFTMESSAGE_DIANXIN_PRICE = "dianxin_price";
    /*对战*/
    public static final String COM_GAMEFIGHT = "gamefight";
    /**
     * This screen's item strings all begin "fight_". "fight_battle1" and "fight_battle_num" are
     * different keys.
     */
    public static final String COM_GAMEFIGHT_FIGHT_BATTLE1 = "fight_battle1";
    public static final String COM_GAMEFIGHT_FIGHT_BATTLE_NUM = "fight_battle_num";
    public static final String COM_GAMEFIGHT_FIGHT_CANCLE = "fight_cancle";
    /**
     * "fight_ENpk" and "fight_ENrank" contain capitals and must be matched exactly. They line up
     * by name with CODE_FIGHT_PK at 23 and CODE_FIGHT_RANK at 24.
     */
    public static final String COM_GAMEFIGHT_FIGHT_ENPK = "fight_ENpk";
    public static final String COM_GAMEFIGHT_FIGHT_ENRANK = "fight_ENrank";
    public static final String COM_GAMEFIGHT_FIGHT_PERSON_HEAD = "fight_person_head";
    /*天梯*/
    public static final String COM_GAMEFIGHT_RANK = "gamefight_rank";
    /**
     * These strings belong to the "gamefight_rank" screen declared just above. Battle num, cancel
     * and cup are single items; the numbered families that follow repeat per row.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_BATTLE_NUM = "rank_battle_num";
    public static final String COM_GAMEFIGHT_RANK_RANK_CANCLE = "rank_cancle";
    public static final String COM_GAMEFIGHT_RANK_CUP = "rank_cup";
    /**
     * The rank_back keys run from 1 to 20, and each value is "rank_back" plus its 1-based row
     * number; row 12, for example, is "rank_back12". A key built by concatenating the prefix and
     * an int from 1 to 20 is equal to the matching constant. There is no row 0.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK1 = "rank_back1";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK2 = "rank_back2";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK3 = "rank_back3";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK4 = "rank_back4";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK5 = "rank_back5";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK6 = "rank_back6";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK7 = "rank_back7";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK8 = "rank_back8";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK9 = "rank_back9";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK10 = "rank_back10";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK11 = "rank_back11";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK12 = "rank_back12";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK13 = "rank_back13";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK14 = "rank_back14";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK15 = "rank_back15";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK16 = "rank_back16";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK17 = "rank_back17";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK18 = "rank_back18";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK19 = "rank_back19";
    public static final String COM_GAMEFIGHT_RANK_RANK_BACK20 = "rank_back20";

    /**
     * "person_name" equals COM_GAMEPERSON_PERSON_NAME, and "person_vip" below equals
     * COM_GAMEFORM_PERSON_VIP.
     */
    public static final String COM_GAMEFIGHT_PERSON_NAME = "person_name";
    public static final String COM_GAMEFIGHT_PERSON_ID = "person_id";
    public static final String COM_GAMEFIGHT_PERSON_PK_NUM = "person_pk_num";
    public static final String COM_GAMEFIGHT_PERSON_RANK_NUM = "person_rank_num";
    /**
     * "person_cup_1" is a single key, not the first of a series; no "person_cup_2" exists in this
     * file.
     */
    public static final String COM_GAMEFIGHT_PERSON_CUP_1 = "person_cup_1";
    public static final String COM_GAMEFIGHT_PERSON_CRYTAL = "person_crytal";
    public static final String COM_GAMEFIGHT_PERSON_CRYTALNUM = "person_crytalnum";
    public static final String COM_GAMEFIGHT_PERSON_VIP = "person_vip";
    public static final String COM_GAMEFIGHT_RANK_RANK_STAR = "rank_star";
    public static final String COM_GAMEFIGHT_RANK_RANK_TIME = "rank_time";
    /**
     * "rank_time" and "rank_time_1" are distinct keys that differ only by the "_1" suffix.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_TIME_1 = "rank_time_1";
    public static final String COM_GAMEFIGHT_RANK_RANK_BATTLE = "rank_battle";
    public static final String COM_GAMEFIGHT_RANK_RANK_PIPEI = "rank_pipei";
    public static final String COM_GAMEFIGHT_RANK_RANK_PIPEI_WORD = "rank_pipei_word";
    /**
     * "label_listview" is the only string in this screen's group that does not start with "rank_"
     * or "person_".
     */
    public static final String COM_GAMEFIGHT_RANK_LABEL_LISTVIEW = "label_listview";

    /**
     * These keys are "rank_info" plus a 1-based row number, running from 1 to 20. They follow the
     * same concatenation pattern as the rank_back rows above.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO1 = "rank_info1";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO2 = "rank_info2";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO3 = "rank_info3";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO4 = "rank_info4";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO5 = "rank_info5";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO6 = "rank_info6";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO7 = "rank_info7";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO8 = "rank_info8";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO9 = "rank_info9";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO10 = "rank_info10";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO11 = "rank_info11";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO12 = "rank_info12";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO13 = "rank_info13";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO14 = "rank_info14";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO15 = "rank_info15";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO16 = "rank_info16";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO17 = "rank_info17";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO18 = "rank_info18";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO19 = "rank_info19";
    public static final String COM_GAMEFIGHT_RANK_RANK_INFO20 = "rank_info20";

    /**
     * "rank_num" plus a row number from 1 to 20. Row 1 is "rank_num1", so a zero-based loop index
     * needs 1 added before it is concatenated.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM1 = "rank_num1";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM2 = "rank_num2";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM3 = "rank_num3";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM4 = "rank_num4";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM5 = "rank_num5";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM6 = "rank_num6";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM7 = "rank_num7";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM8 = "rank_num8";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM9 = "rank_num9";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM10 = "rank_num10";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM11 = "rank_num11";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM12 = "rank_num12";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM13 = "rank_num13";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM14 = "rank_num14";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM15 = "rank_num15";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM16 = "rank_num16";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM17 = "rank_num17";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM18 = "rank_num18";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM19 = "rank_num19";
    public static final String COM_GAMEFIGHT_RANK_RANK_NUM20 = "rank_num20";

    /**
     * "rank_person" plus 1 to 20. These strings are prefixes of the cup, name, score, sex and vip
     * families below, so a startsWith test on "rank_person" matches all of them, while equals
     * keeps them apart.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON1 = "rank_person1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON2 = "rank_person2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON3 = "rank_person3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON4 = "rank_person4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON5 = "rank_person5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON6 = "rank_person6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON7 = "rank_person7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON8 = "rank_person8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON9 = "rank_person9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON10 = "rank_person10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON11 = "rank_person11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON12 = "rank_person12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON13 = "rank_person13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON14 = "rank_person14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON15 = "rank_person15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON16 = "rank_person16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON17 = "rank_person17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON18 = "rank_person18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON19 = "rank_person19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON20 = "rank_person20";

    /**
     * "rank_person_cup" plus 1 to 20, with no separator before the number.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP1 = "rank_person_cup1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP2 = "rank_person_cup2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP3 = "rank_person_cup3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP4 = "rank_person_cup4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP5 = "rank_person_cup5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP6 = "rank_person_cup6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP7 = "rank_person_cup7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP8 = "rank_person_cup8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP9 = "rank_person_cup9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP10 = "rank_person_cup10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP11 = "rank_person_cup11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP12 = "rank_person_cup12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP13 = "rank_person_cup13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP14 = "rank_person_cup14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP15 = "rank_person_cup15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP16 = "rank_person_cup16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP17 = "rank_person_cup17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP18 = "rank_person_cup18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP19 = "rank_person_cup19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP20 = "rank_person_cup20";

    /**
     * These are the same rows as the group above, with an underscore before the number: row 5 here
     * is "rank_person_cup_5", while above it is "rank_person_cup5". Building one form when the
     * other is meant gives a key that matches nothing.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_1 = "rank_person_cup_1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_2 = "rank_person_cup_2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_3 = "rank_person_cup_3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_4 = "rank_person_cup_4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_5 = "rank_person_cup_5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_6 = "rank_person_cup_6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_7 = "rank_person_cup_7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_8 = "rank_person_cup_8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_9 = "rank_person_cup_9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_10 = "rank_person_cup_10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_11 = "rank_person_cup_11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_12 = "rank_person_cup_12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_13 = "rank_person_cup_13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_14 = "rank_person_cup_14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_15 = "rank_person_cup_15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_16 = "rank_person_cup_16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_17 = "rank_person_cup_17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_18 = "rank_person_cup_18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_19 = "rank_person_cup_19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_CUP_20 = "rank_person_cup_20";

    /**
     * "rank_person_name" plus 1 to 20.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME1 = "rank_person_name1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME2 = "rank_person_name2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME3 = "rank_person_name3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME4 = "rank_person_name4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME5 = "rank_person_name5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME6 = "rank_person_name6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME7 = "rank_person_name7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME8 = "rank_person_name8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME9 = "rank_person_name9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME10 = "rank_person_name10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME11 = "rank_person_name11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME12 = "rank_person_name12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME13 = "rank_person_name13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME14 = "rank_person_name14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME15 = "rank_person_name15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME16 = "rank_person_name16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME17 = "rank_person_name17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME18 = "rank_person_name18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME19 = "rank_person_name19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_NAME20 = "rank_person_name20";

    /**
     * "rank_person_score" plus 1 to 20. These are separate from the "rank_score" plus 1 to 20 keys
     * at the end of the group.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE1 = "rank_person_score1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE2 = "rank_person_score2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE3 = "rank_person_score3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE4 = "rank_person_score4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE5 = "rank_person_score5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE6 = "rank_person_score6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE7 = "rank_person_score7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE8 = "rank_person_score8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE9 = "rank_person_score9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE10 = "rank_person_score10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE11 = "rank_person_score11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE12 = "rank_person_score12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE13 = "rank_person_score13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE14 = "rank_person_score14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE15 = "rank_person_score15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE16 = "rank_person_score16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE17 = "rank_person_score17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE18 = "rank_person_score18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE19 = "rank_person_score19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SCORE20 = "rank_person_score20";

    /**
     * "rank_person_sex" plus 1 to 20.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX1 = "rank_person_sex1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX2 = "rank_person_sex2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX3 = "rank_person_sex3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX4 = "rank_person_sex4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX5 = "rank_person_sex5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX6 = "rank_person_sex6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX7 = "rank_person_sex7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX8 = "rank_person_sex8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX9 = "rank_person_sex9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX10 = "rank_person_sex10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX11 = "rank_person_sex11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX12 = "rank_person_sex12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX13 = "rank_person_sex13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX14 = "rank_person_sex14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX15 = "rank_person_sex15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX16 = "rank_person_sex16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX17 = "rank_person_sex17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX18 = "rank_person_sex18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX19 = "rank_person_sex19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_SEX20 = "rank_person_sex20";

    /**
     * "rank_person_vip" plus 1 to 20.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP1 = "rank_person_vip1";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP2 = "rank_person_vip2";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP3 = "rank_person_vip3";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP4 = "rank_person_vip4";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP5 = "rank_person_vip5";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP6 = "rank_person_vip6";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP7 = "rank_person_vip7";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP8 = "rank_person_vip8";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP9 = "rank_person_vip9";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP10 = "rank_person_vip10";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP11 = "rank_person_vip11";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP12 = "rank_person_vip12";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP13 = "rank_person_vip13";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP14 = "rank_person_vip14";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP15 = "rank_person_vip15";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP16 = "rank_person_vip16";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP17 = "rank_person_vip17";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP18 = "rank_person_vip18";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP19 = "rank_person_vip19";
    public static final String COM_GAMEFIGHT_RANK_RANK_PERSON_VIP20 = "rank_person_vip20";

    /**
     * "rank_score" plus 1 to 20, the last of the per-row families. Each family here and above has
     * exactly twenty entries, numbered 1 to 20.
     */
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE1 = "rank_score1";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE2 = "rank_score2";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE3 = "rank_score3";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE4 = "rank_score4";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE5 = "rank_score5";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE6 = "rank_score6";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE7 = "rank_score7";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE8 = "rank_score8";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE9 = "rank_score9";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE10 = "rank_score10";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE11 = "rank_score11";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE12 = "rank_score12";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE13 = "rank_score13";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE14 = "rank_score14";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE15 = "rank_score15";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE16 = "rank_score16";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE17 = "rank_score17";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE18 = "rank_score18";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE19 = "rank_score19";
    public static final String COM_GAMEFIGHT_RANK_RANK_SCORE20 = "rank_score20";

    /*个人信息界面*/
    public static final String COM_GAMEPERSON = "gameperson";
    /**
     * These strings belong to the "gameperson" screen named above. OK and change-head match
     * CODE_PERSON_OK at 52 and CODE_PERSON_CHANGE_HEAD at 53. The exit key is "person_exit0" while
     * its code is CODE_PERSON_EXIT at 54.
     */
    public static final String COM_GAMEPERSON_PERSON_HEAD_TEXT = "person_head_text";
    public static final String COM_GAMEPERSON_PERSON_NAME_TEXT = "person_name_text";
    public static final String COM_GAMEPERSON_PERSON_OK = "person_ok";
    public static final String COM_GAMEPERSON_PERSON_EXIT0 = "person_exit0";
    public static final String COM_GAMEPERSON_PERSON_CHANGEHEAD = "person_changehead";
    /**
     * "person_name" is identical to COM_GAMEFIGHT_PERSON_NAME.
     */
    public static final String COM_GAMEPERSON_PERSON_NAME = "person_name";


    /**
     * The screen numbers run 1 to 28, each used once, and 0 is not assigned, so 0 never names a
     * screen. Each FORM_X here has a COM_X string constant with the same suffix, for example
     * FORM_SHOP with COM_SHOP and FORM_MAIN with COM_MAIN. Nothing in this file links the two
     * beyond the name, so a new screen needs both added by hand.
     */
    public static final  byte FORM_CHANGENUMBER = 1;
    public static final  byte FORM_FIGHT_PK_OVER = 2;
    public static final  byte FORM_FIGHT_RANK_OVER = 3;
    public static final  byte FORM_GAME_SAVE = 4;
    public static final  byte FORM_GAME_SETTLE = 5;
    public static final  byte FORM_GAMECENTER = 6;
    public static final  byte FORM_GAMEEXIT = 7;
    public static final  byte FORM_GAMEFIGHT = 8;
    public static final  byte FORM_GAMEFIGHT_PK = 9;
    public static final  byte FORM_GAMEFIGHT_RANK = 10;
    /**
     * FORM_GAMEFORM at 11 pairs by name with COM_GAMEFORM, which is declared far from the other
     * screen names, after the help strings.
     */
    public static final  byte FORM_GAMEFORM = 11;
    public static final  byte FORM_GAMEHELP = 12;
    public static final  byte FORM_GAMEMESSAGE = 13;
    public static final  byte FORM_GAMEOVER = 14;
    public static final  byte FORM_GAMEPERSON = 15;
    public static final  byte FORM_GETREWARD = 16;
    public static final  byte FORM_GIFTMESSAGE = 17;
    public static final  byte FORM_INTERTITLE = 18;
    /**
     * FORM_LOADING at 19 pairs with COM_LOADING, which has no item strings in this file.
     */
    public static final  byte FORM_LOADING = 19;
    public static final  byte FORM_LUCKY = 20;
    public static final  byte FORM_MAIN = 21;
    public static final  byte FORM_MUSIC = 22;
    public static final  byte FORM_PAUSE = 23;
    public static final  byte FORM_PERSONHEAD = 24;
    public static final  byte FORM_READ_SAVE = 25;
    public static final  byte FORM_SHOP = 26;
    /**
     * FORM_SPLASH at 27 pairs with COM_SPLASH. The highest value is FORM_UPVIP at 28, well inside
     * a byte's range of up to 127, so up to 99 more screen numbers fit before a larger type is
     * needed.
     */
    public static final  byte FORM_SPLASH = 27;
    /**
     * This is the last screen number. Any new one should continue at 29 to keep the values unique.
     */
    public static final  byte FORM_UPVIP = 28;



/**
 * The action codes run from 1 to 106 and each value is used exactly once, so one int identifies
 * one action no matter which screen produced it. 0 is not assigned. CODE_CHANGE_CANCLE is 2 and
 * CODE_CHANGE_OK is 1, in reverse of their declaration order.
 */
public static final int CODE_CHANGE_CANCLE = 2;
public static final int CODE_CHANGE_OK = 1;
public static final int CODE_QUIT  = 3;
/**
 * CODE_NULL takes 6, between CODE_PK_OVER_CONTINUE at 5 and CODE_RANK_OVER_CONTINUE at 7. It is
 * therefore an ordinary positive code and is not 0 or negative.
 */
public static final int CODE_NULL  = 6;
/**
 * Codes 4 and 5 are declared after 6, so the declaration order here does not match the numeric
 * order.
 */
public static final int CODE_PK_OVER_EXIT = 4;
public static final int CODE_PK_OVER_CONTINUE = 5;
public static final int CODE_RANK_OVER_CONTINUE = 7;
public static final int CODE_RANK_OVER_EXIT = 8;
public static final int CODE_SAVE_OK = 9;
    /**
     * Codes 9 to 11 cover save OK, cancel and exit, one for each COM_GAME_SAVE_ button string
     * except save_text.
     */
    public static final int CODE_SAVE_CANCLE = 10;
    public static final int CODE_SAVE_EXIT = 11;


    /**
     * 12 and 13 match the two settle buttons by name.
     */
    public static final int CODE_SETTLE_NEXT = 12;
    public static final int CODE_SETTLE_SAVE = 13;

    /**
     * 14 to 18 are center actions, plus CODE_FIGHT_PERSON_HEAD at 17, which sits among them
     * despite its fight prefix.
     */
    public static final int CODE_CENTER_CANCLE = 14;
    public static final int CODE_CENTER_PERSON_HEAD = 15;
    public static final int CODE_CENTER_CHANGE_NAME = 16;
    public static final int CODE_FIGHT_PERSON_HEAD = 17;
    public static final int CODE_CENTER_VIP_UP = 18;
    /**
     * 19 to 25 cover the exit-confirm buttons and the fight screen's actions.
     */
    public static final int CODE_EXIT_CANCLE = 19;
    public static final int CODE_EXIT_OK = 20;
    public static final int CODE_FIGHT_CANCLE = 21;
    public static final int CODE_FIGHT_CRYTAL = 22;
    public static final int CODE_FIGHT_PK = 23;
    public static final int CODE_FIGHT_RANK = 24;
    public static final int CODE_FIGHT_BATTLE = 25;
    /**
     * CODE_PK_CANCLE is 27 and is declared before CODE_PK_STAR at 26. Code that relies on these
     * numbers must use the constants, not the declaration order.
     */
    public static final int CODE_PK_CANCLE = 27;
    public static final int CODE_PK_STAR = 26;
    public static final int CODE_PK_LIST = 28;
    public static final int CODE_PK_REFASH = 29;
    public static final int CODE_PK_BATTLE = 30;
    /**
     * 31 to 33 cover the star, cancel and battle actions of the rank screen. They mirror
     * CODE_PK_STAR, CODE_PK_CANCLE and CODE_PK_BATTLE, but with different values.
     */
    public static final int CODE_RANK_STAR = 31;
    public static final int CODE_RANK_CANCLE = 32;
    public static final int CODE_RANK_BATTLE = 33;
    /**
     * CODE_USE_CHANGE is 34 and CODE_USE_RESUME is 36, while CODE_CRYTAL_BUY on the next line
     * takes 35 between them.
     */
    public static final int CODE_USE_CHANGE = 34;
    public static final int CODE_USE_RESUME = 36;
    public static final int CODE_CRYTAL_BUY = 35;
    /**
     * The colour codes are 37 red, 38 green, 39 purple, 40 blue and 41 yellow. Blue and purple are
     * not in the order of the COM_GAMEFORM_BTN_CHANGE strings, so mapping a button to its code
     * must go by name.
     */
    public static final int CODE_CHANGE_RED = 37;
    public static final int CODE_CHANGE_GREEN = 38;
    public static final int CODE_CHANGE_PURPLE = 39;
    public static final int CODE_CHANGE_BLUE = 40;
    public static final int CODE_CHANGE_YELLOW = 41;
    /**
     * 42 to 44 continue the in-game actions: mine, pause and save.
     */
    public static final int CODE_USE_MINE = 42;
    public static final int CODE_PAUSE_PLAY = 43;
    public static final int CODE_USE_SAVE = 44;
    /**
     * 45 to 51 cover the help, message and game-over buttons, two or three codes per screen.
     */
    public static final int CODE_HELP_CANCLE = 45;
    public static final int CODE_HELP_CHECK = 46;
    public static final int CODE_ABOUT_CHECK = 47;
    public static final int CODE_MESSAGE_CANCLE = 48;
    public static final int CODE_MESSAGE_OK = 49;
    public static final int CODE_GAME_OVER_CONTINUE = 50;
    public static final int CODE_GAME_OVER_CANCLE = 51;
    /**
     * 52 to 57 cover the person screen and the reward screen.
     */
    public static final int CODE_PERSON_OK = 52;
    public static final int CODE_PERSON_CHANGE_HEAD = 53;
    public static final int CODE_PERSON_EXIT = 54;
    public static final int CODE_REWARD_GET = 55;
    public static final int CODE_REWARD_EXIT = 56;
    public static final int CODE_VIP_GRADE_UP = 57;
    /**
     * 58 to 63 cover gift, intertitle, lucky and the more-game action.
     */
    public static final int CODE_GIFT_CANCLE = 58;
    public static final int CODE_GIFT_OK = 59;
    public static final int CODE_INTER_RESUME = 60;
    public static final int CODE_LUCKY_OK = 61;
    public static final int CODE_LUCKY_EXIT = 62;
    public static final int CODE_MOREGAME = 63;
    /**
     * The main-screen codes run from 64 through 79 in declaration order, with CODE_PERSON_CENTER
     * at 76 placed among them.
     */
    public static final int CODE_MAIN_CHALLENAGE = 64;
    public static final int CODE_MAIN_VIP = 65;
    public static final int CODE_MAIN_HELP = 66;
    public static final int CODE_MAIN_EXIT = 67;
    public static final int CODE_MAIN_RESUME = 68;
    public static final int CODE_MAIN_ACTIVITYCENTER = 69;
    public static final int CODE_MAIN_OPTION = 70;
    public static final int CODE_MAIN_ACTIVE_NUM = 71;
    public static final int CODE_MAIN_KEFU = 72;
    public static final int CODE_MAIN_PLAY = 73;

    /**
     * This continues the main-screen run. CODE_MAIN_SHOP at 74 and CODE_MAIN_LUCKY at 75 pair by
     * name with COM_MAIN_MAIN_SHOP and COM_MAIN_LUCKY.
     */
    public static final int CODE_MAIN_SHOP = 74;
    public static final int CODE_MAIN_LUCKY = 75;
    public static final int CODE_PERSON_CENTER = 76;
    public static final int CODE_MAIN_READ_SAVE = 77;
    public static final int CODE_MAIN_GIFT = 78;
    public static final int CODE_MAIN_MOVE = 79;
    /**
     * CODE_MUSICOFF is 80 and CODE_MUSICON is 81. These differ from CODE_MUSIC_OFF at 87 and
     * CODE_MUSIC_ON at 86 below; the two pairs are different values even though the names differ
     * only by an underscore.
     */
    public static final int CODE_MUSICOFF = 80;
    public static final int CODE_MUSICON = 81;
    public static final int CODE_MUSIC_EXIT = 82;
    /**
     * 83 to 85 are the pause quit and the two continue actions. CODE_QUIT at 3 is a separate
     * value.
     */
    public static final int CODE_PAUSE_QUIT = 83;
    public static final int CODE_PAUSE_CONTINUE = 84;
    public static final int CODE_PAUSE_CONTINUE2 = 85;
    /**
     * CODE_MUSIC_ON is 86 and CODE_MUSIC_OFF is 87. Here on comes before off, the reverse of the
     * 80/81 pair above.
     */
    public static final int CODE_MUSIC_ON = 86;
    public static final int CODE_MUSIC_OFF = 87;
    /**
     * The head-choice codes take 88, 91, 93, 92, 95 and 94 for choices 1 to 6, with 89 and 90
     * given to the head-screen OK and exit. No formula maps the choice number to its code; for
     * example, choice 4 is 92, not 91.
     */
    public static final int CODE_HEAD_CHANGE1 = 88;
    public static final int CODE_PERSON_HEAD_OK = 89;
    public static final int CODE_PERSON_HEAD_EXIT = 90;
    public static final int CODE_HEAD_CHANGE2 = 91;
    public static final int CODE_HEAD_CHANGE3 = 93;
    public static final int CODE_HEAD_CHANGE4 = 92;
    public static final int CODE_HEAD_CHANGE5 = 95;
    public static final int CODE_HEAD_CHANGE6 = 94;
    /**
     * 96 to 98 are the read-screen actions.
     */
    public static final int CODE_READ_OK = 96;
    public static final int CODE_READ_CANCLE = 97;
    public static final int CODE_READ_EXIT = 98;
    /**
     * 99 is shop cancel, and 100 to 103 are shop items 1 to 4, so item n is 99 + n.
     */
    public static final int CODE_SHOP_CANCLE = 99;
    public static final int CODE_SHOP_ITEM1 = 100;
    public static final int CODE_SHOP_ITEM2 = 101;
    public static final int CODE_SHOP_ITEM3 = 102;
    public static final int CODE_SHOP_ITEM4 = 103;
    public static final int CODE_UP_VIP_CANCLE = 104;
    public static final int CODE_UP_VIP_UP3 = 105;
    /**
     * CODE_UP_VIP_GIFT at 106 is the highest action code. A new code that keeps every value unique
     * would start at 107.
     */
    public static final int CODE_UP_VIP_GIFT = 106;


}
