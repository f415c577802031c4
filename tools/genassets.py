# Placeholder asset generator: solid-shape PNGs, animation files in the engine's binary format
# (the read order of ScriptLoader.load(ByteStream, Animation2)), particle effects and form XML.
# Names come from script/Constant.java. Sounds and the JPEG need sox and ImageMagick.
import colorsys, os, re, struct, subprocess, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
OUT = os.path.join(ROOT, 'src', 'main', 'assets')
CONST = open(os.path.join(ROOT, 'src/main/java/com/velbeno/popstar/script/Constant.java'), encoding='utf-8').read()


def put(rel, data):
    path = os.path.join(OUT, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb' if isinstance(data, bytes) else 'w') as f:
        f.write(data)


def png(rel, w, h, pixel):  # pixel(x, y) -> (r, g, b, a)
    raw = b''.join(b'\0' + bytes(c for x in range(w) for c in pixel(x, y)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    put(rel, b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def solid(rel, w, h, rgb, margin=0):
    png(rel, w, h, lambda x, y: rgb + (255,) if margin <= x < w - margin and margin <= y < h - margin else (0, 0, 0, 0))


def hue(i, shift=0.0):
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb((shift + i * 0.618) % 1, 0.65, 0.6))


DIGITS = '7b6f 2c97 73e7 73cf 5bc9 79cf 79ef 7249 7bef 7bcf'.split()  # 3x5 bitmaps, 15 bits each


def digit_strip(rel):  # ten 14x20 glyphs: white 3x5 pixel font scaled by 4
    bit = lambda d, x, y: x < 12 and (int(DIGITS[d], 16) >> (14 - (y // 4) * 3 - x // 4)) & 1
    png(rel, 140, 20, lambda x, y: (255, 255, 255, 255) if bit(x // 14, x % 14, y) else (0, 0, 0, 0))


def anim(atlas, textures, modules, actions):
    """modules: (tex, x, y, w, h); actions: lists of frames, a frame = (module, ox, oy, particle)."""
    b = bytearray(b'\0' + bytes([len(textures)]))
    for t in textures:
        b += struct.pack('>H', len(t)) + t.encode() + b'\0'
    b += struct.pack('>h', len(modules)) + b''.join(struct.pack('>Bhhhh', *m) for m in modules)
    b += struct.pack('>hhh', 0, 0, 0)  # no composite parts: count, one offset, no part sprites
    frames = [f for a in actions for f in a]
    b += struct.pack('>h', len(frames)) + bytes(2 * len(frames)) + bytes([1] * len(frames))
    b += b''.join(struct.pack('>h', i) for i in range(len(frames) + 1))
    b += struct.pack('>h', len(frames)) + b''.join(struct.pack('>Bhhhhhhh', 0, m, ox, oy, p, 0, 0, 0) for m, ox, oy, p in frames)
    b += struct.pack('>h', len(actions)) + bytes(len(a) for a in actions) + bytes(len(actions))
    starts = [sum(len(a) for a in actions[:i]) for i in range(len(actions) + 1)]
    b += b''.join(struct.pack('>h', s) for s in starts)
    b += struct.pack('>h', len(frames)) + b''.join(struct.pack('>hhhhBh', 6, 0, 0, 0, 0, i) for i in range(len(frames)))
    b += struct.pack('>hhh', 0, 0, 0)  # no words, pairs or boxes
    b += struct.pack('>hhiii', 1, 0, 100, 100, -1)  # one change: no rotation, scale 1, caller's colour
    put('anim/' + atlas, bytes(b))


# ---- atlases named by Constant.ANIMATION_*, plus box, particle and System ----
ATLASES = ('box particle System ui_gameform ui_splash gameover new_libao_zhen duihuanma prop ui_main ui_name '
           'ui_xiugaitouxiang wangluo stone_buchong shop ui_pause ui_exit ui_help ui_every ui_duizhan ui_pkpipei '
           'ui_pkjiesuan ui_zhenbasai ui_zhenbajiesuan').split()
FULL = ('bg', 'Background', 'zhujiemian', 'zhenbamain', 'duizhan_menu', 'main_2', 'shuangren')
STARS = [(230, 40, 40), (40, 190, 60), (160, 50, 200), (40, 90, 230), (235, 200, 30)]  # red, green, purple, blue, yellow: the order of CODE_CHANGE_RED..YELLOW
actions = {a: {} for a in ATLASES}
for name, idx in re.findall(r'ANIMATION_(\w+)\s*=\s*(?:\(short\)\s*)?(\d+);', CONST):
    atlas = max((a for a in ATLASES if name.startswith(a + '_')), key=len)
    actions[atlas][int(idx)] = name[len(atlas) + 1:]
actions['ui_xiugaitouxiang'].update({2 + i: 'touxiang%d' % (i + 1) for i in range(1, 6)})  # heads 2-6 follow touxiang (head 1)
actions['particle'] = {i: 'p%d' % i for i in range(18)}
actions['System'] = {i: 's%d' % i for i in range(6)}
SIZE = {}
for n, atlas in enumerate(ATLASES):
    small = atlas in ('ui_gameform', 'prop')
    mods, acts, texs = [], [], []
    for i in range(max(actions[atlas]) + 1):
        a = actions[atlas].get(i, 'unused%d' % i)
        tex = '%s_%d' % (atlas, i)
        if atlas == 'box':
            w, h = 48, 48
            solid('anim/%s.png' % tex, w, h, STARS[i] if i < 5 else (60 + 30 * (i - 5),) * 3, 2)
        elif atlas == 'particle':
            w, h = 2, 2
            png('anim/%s.png' % tex, w, h, lambda x, y: (0, 0, 0, 0))
        elif 'num' in a:
            if '%s_digits' % atlas not in texs:
                digit_strip('anim/%s_digits.png' % atlas)
            tex = '%s_digits' % atlas
        else:
            w, h = (480, 854) if any(k in a for k in FULL) else (76, 36) if small else (110, 44)
            solid('anim/%s.png' % tex, w, h, hue(i, n * 0.13))
        if tex not in texs:
            texs.append(tex)
        t = texs.index(tex)
        if tex.endswith('_digits'):
            acts.append([(len(mods) + d, 0, -10, -1) for d in range(10)])
            mods += [(t, d * 14, 0, 14, 20) for d in range(10)]
            SIZE[atlas, i] = (140, 20)
        else:
            acts.append([(len(mods), -(w // 2), -(h // 2), i if atlas == 'particle' else -1)])
            mods.append((t, 0, 0, w, h))
            SIZE[atlas, i] = (w, h)
    anim(atlas, texs, mods, acts)

# ---- particles: 18 groups, star pops 0-4 in the star colours ----
def ranged(t, lo, hi, active=None, extra=''):
    head = '' if active is None else 'active: %s\n' % active
    return ('- %s -\n%slowMin: %.1f\nlowMax: %.1f\nhighMin: %.1f\nhighMax: %.1f\nrelative: false\n'
            'scalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n%s') % (t, head, lo, lo, hi, hi, extra)


groups = ['pop_star%d' % i for i in range(5)] + ['fireworks'] + ['effect%d' % i for i in range(6, 18)]
solid('particle/dot.png', 8, 8, (255, 255, 255))
for i, g in enumerate(groups):
    rgb = [c / 255 for c in (STARS[i] if i < 5 else hue(i))]
    put('particle/%s.p' % g, g + '\n- Delay -\nactive: false\n- Duration -\nlowMin: 300.0\nlowMax: 300.0\n'
        '- Count -\nmin: 0\nmax: 12\n' + ranged('Emission', 0, 40) + ranged('Life', 0, 500, None, 'independent: false\n')
        + '- Life Offset -\nactive: false\nindependent: false\n- X Offset -\nactive: false\n- Y Offset -\nactive: false\n'
        '- Spawn Shape -\nshape: point\n' + ranged('Spawn Width', 0, 0) + ranged('Spawn Height', 0, 0)
        + ranged('X Scale', 0, 10) + '- Y Scale -\nactive: false\n' + ranged('Velocity', 0, 120, 'true')
        + ranged('Angle', 0, 360, 'true') + ''.join('- %s -\nactive: false\n' % t for t in ('Rotation', 'Wind', 'Gravity'))
        + '- Tint -\ncolorsCount: 3\n' + ''.join('colors%d: %.2f\n' % c for c in enumerate(rgb))
        + 'timelineCount: 1\ntimeline0: 0.0\n' + ranged('Transparency', 0, 1)
        + '- Options -\nattached: false\ncontinuous: false\naligned: false\nadditive: true\nbehind: false\n'
        'premultipliedAlpha: false\nspriteMode: single\n- Image Paths -\ndot.png\n\n')
put('particle/particlegroups', '<particlegroups>\n<groups>\n' + ''.join(
    '<group name="%s" id="%d"/>\n' % g for g in zip(groups, range(18))) + '</groups>\n</particlegroups>\n')

# ---- forms: the COM_<FORM>_* components, buttons with their click codes ----
CODES = dict(line.split(' ', 1) for line in '''changenumber change_cancle:2 change_ok:1
fight_pk_over pk_over_continue:5 pk_over_exit:4
fight_rank_over rank_over_continue:7 rank_over_exit:8
game_save save_ok:9 save_cancle:10 save_exit:11
game_settle settle_next:12 settle_save:13
gamecenter center_cancle:14 center_person_head:15 center_change_name:16 center_vip_grade_up:18
gameexit gameexit_cancle:19 gameexit_ok:20
gamefight fight_cancle:21 person_crytal:22 fight_ENpk:23 fight_ENrank:24 fight_battle1:25 fight_person_head:17
gamefight_pk pk_star:26 PK_cancle:27 pk_list:28 pk_refash:29 pk_battle:30
gamefight_rank rank_star:31 rank_cancle:32 rank_battle:33
gameform btn_change:34 btn_crytal:35 btn_resume:36 btn_changered:37 btn_changegreen:38 btn_changepurple:39 btn_changeblue:40 btn_changeyellow:41 btn_mine:42 btn_pause:43 btn_save:44 btn_changecancle:34
gamehelp help_cancle:45 help_check:46 about_check:47
gamemessage btn_messagecancle:48 btn_messageok:49
gameover gameover_continue:50 gameover_cancle:51
gameperson person_ok:52 person_changehead:53 person_exit0:54
getreward nomal_reward_get:55 reward_exit:56 vip_grade_up:57
giftmessage gift_cancle:58 gift_ok:59
intertitle inter_resume:60
lucky lucky_ok:61 lucky_exit:62
main moreGameBtn:63 challenage:64 vipbtn:65 helpBtn:66 main_exit:67 main_resume:68 activityCenter:69 main_option:70 main_activeNum:71 kefu:72 play:73 main_shop:74 lucky:75 person_center:76 read_save:77 btn_gift:78 main_move:79
music music_off:80 music_on:81 music_exit:82
pause quit:83 continue:84 continue2:85 music_on:86 music_off:87
personhead head_change1:88 person_head_ok:89 person_head_exit:90 head_change2:91 head_change4:92 head_change3:93 head_change6:94 head_change5:95
read_save read_ok:96 read_cancle:97 read_exit:98
shop btn_shopcancle:99 btn_shopitem1:100 btn_shopitem2:101 btn_shopitem3:102 btn_shopitem4:103
upvip upvip_cancle:104 upvip_up3:105 upvip_gift:106'''.splitlines())
ATLAS = dict(a.split(':') for a in '''changenumber:prop fight_pk_over:ui_pkjiesuan fight_rank_over:ui_zhenbajiesuan
game_save:wangluo game_settle:ui_gameform gamecenter:wangluo gameexit:ui_exit gamefight:ui_duizhan gamefight_pk:ui_pkpipei
gamefight_rank:ui_zhenbasai gameform:ui_gameform gamehelp:ui_help gamemessage:stone_buchong gameover:gameover
gameperson:ui_name getreward:ui_every giftmessage:new_libao_zhen intertitle:ui_main loading:ui_splash lucky:duihuanma
main:ui_main music:wangluo pause:ui_pause personhead:ui_xiugaitouxiang read_save:wangluo shop:shop splash:ui_splash
upvip:ui_every'''.split())
TEXT = ('num', 'score', 'time', 'name', 'word', 'text', 'title', 'price', '_id', '_lv', 'info', 'rank', 'result',
        'reward', 'add', 'grade', 'success', 'cup', 'tabel', 'gameload', 'link')
NUMS = ('levelInfo_1_1', 'levelInfo_2_1', 'fight_stage')  # numbers the game writes (stage, target)
SHOP = re.search(r'shopItemData = \{(.*?)\};', open(os.path.join(ROOT, 'src/main/java/com/velbeno/popstar/PaymentLib.java'),
                 encoding='utf-8').read(), re.S).group(1)
FIXED = {}  # what each shop item gives, from PaymentLib.shopItemData: bought and given crystals
for i, (buy, give) in enumerate(re.findall(r'\{\s*(\d+),\s*(\d+),', SHOP)):
    FIXED['shop_buynum%d' % (i + 1)], FIXED['shop_songnum%d' % (i + 1)] = buy, '+' + give
NEST = {'level_last_num': 'level_last', 'level_reward_num': 'level_reward', 'level_vip_num': 'level_vip'}  # slide together
forms = {k: int(v) for k, v in re.findall(r'FORM_(\w+)\s*=\s*(\d+);', CONST)}
coms = re.findall(r'COM_(\w+)\s*=\s*"([^"]*)"', CONST)
for form, fid in forms.items():
    fname, atlas = form.lower(), ATLAS[form.lower()]
    codes = dict(c.split(':') for c in CODES.get(fname, '').split())
    names = [v for k, v in coms if k.startswith(form + '_') and k not in forms
             and max((f for f in forms if k.startswith(f + '_')), key=len) == form]
    names += [n for n in codes if n not in names]
    imgs = [i for i in sorted(actions[atlas]) if SIZE[atlas, i][0] < 480 and 'num' not in actions[atlas][i]]
    w, h = SIZE[atlas, imgs[0]]
    cols = 480 // (w + 4)
    xml, cell, lab, k = [], 0, 0, 0
    full = [i for i in actions[atlas] if SIZE[atlas, i][0] == 480]
    top = 4 if fname == 'gameform' else 40 if len(names) > 12 else 300
    if fname in ('main', 'splash', 'loading') and full:
        xml.append('<Component name="bg" x="0" y="0" w="480" h="854" img="%d,%s,0,1"/>' % (full[0], atlas))
    base = lambda n: re.sub(r'\d+$', '', n)
    bases = sorted({b for b in map(base, names) if sum(base(n) == b for n in names) >= 20})
    rows = [n for n in names if base(n) in bases]
    for n in names:
        word = n.strip('_').split('_')[-1]
        if n in rows:
            r = int(re.search(r'(\d+)$', n).group(1))
            xml.append('<Component name="%s" x="%d" y="%d" w="43" h="28" text="%s"/>'
                       % (n, 43 * bases.index(base(n)), 220 + 30 * (r - 1), r))
        elif n in codes or not any(t in n for t in TEXT) and n not in NUMS:
            x, y = 4 + (cell % cols) * (w + 4), top + (cell // cols) * (h + 4)
            cell += 1
            act = imgs[k % len(imgs)]
            k += 1
            tag = ('MButton', ' onClick="%s"' % codes[n]) if n in codes else ('Component', '')
            label = '<Component x="0" y="0" w="%d" h="%d" text="%s"/>' % (w, h, word) if n in codes else ''
            xml.append('<%s name="%s" x="%d" y="%d" w="%d" h="%d" img="%d,%s,0,1"%s>%s</%s>'
                       % (tag[0], n, x, y, w, h, act, atlas, tag[1], label, tag[0]))
        else:
            lab += 1
            xml.append('<Component name="%s" x="%d" y="%d" w="92" h="22" text="%s"/>' % (
                n, 4 + ((lab - 1) % 5) * 95, 0, FIXED[n] if n in FIXED else '0' if n in NUMS or any(t in n for t in ('num', 'score', 'time', 'price', 'add', 'cup')) else word))
    y0 = top + ((cell + cols - 1) // cols) * (h + 4) + 4
    j = 0
    for i, e in enumerate(xml):
        if 'w="92"' in e:
            xml[i] = e.replace('y="0" w="92"', 'y="%d" w="92"' % (y0 + (j // 5) * 24), 1)
            j += 1
    for child, parent in NEST.items():
        if any('name="%s"' % child in e for e in xml):
            c = next(e for e in xml if 'name="%s"' % child in e)
            xml.remove(c)
            pi = next(i for i, e in enumerate(xml) if 'name="%s"' % parent in e)
            c = re.sub(r'x="\d+" y="\d+"', 'x="%s" y="0"' % (int(re.search(r'w="(\d+)"', xml[pi]).group(1)) + 4), c, 1)
            e = xml[pi]
            xml[pi] = e[:-2] + '>' + c + '</Component>' if e.endswith('/>') else e.replace('></', '>' + c + '</', 1)
    put('form/%s.xml' % fname, '<MForm id="%d" name="%s">\n%s\n</MForm>\n' % (fid, fname, '\n'.join(xml)))

# ---- extra images and sounds (ImageMagick, sox) ----
solid('boxcolor1.png', 256, 30, (90, 90, 90))
subprocess.check_call(['/usr/bin/convert', '-size', '480x854', 'xc:#202840', os.path.join(OUT, 'background.jpg')])
for s in re.findall(r'"(\w+\.(?:wav|ogg|mp3))"', open(os.path.join(ROOT, 'src/main/java/com/velbeno/popstar/LauncherListener.java')).read()):
    os.makedirs(os.path.join(OUT, 'sound'), exist_ok=True)
    subprocess.check_call(['sox', '-n', '-r', '22050', '-c', '1', os.path.join(OUT, 'sound', s), 'trim', '0', '0.1'])
