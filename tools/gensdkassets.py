# Placeholder assets of the game-center SDK (python3 stdlib only): solid-shape PNGs under assets/pic, msgImg, adImg
# (the .9.png ones carry a compiled nine-patch chunk, npTc, as BitmapFactory hands to getNinePatchChunk), localize.xml,
# usermsg.properties and the local pages index.zip / award.zip / error.zip. Names come from the SDK's code.
import os, struct, zipfile, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')
FONT = {  # 3x5 capitals, one octal digit a row
    'A': '25755', 'B': '65656', 'C': '34443', 'D': '65556', 'E': '74647', 'F': '74644', 'G': '34553', 'H': '55755',
    'I': '72227', 'K': '55655', 'L': '44447', 'M': '57755', 'N': '65555', 'O': '25552', 'P': '65644', 'R': '65655',
    'S': '34216', 'T': '72222', 'U': '55557', 'V': '55552', 'W': '55775', 'X': '55255', 'Y': '55222', '<': '12421'}
BLUE, DARK, RED, GREEN, GREY, LIGHT, PALE, YELLOW = (40, 90, 170), (20, 50, 110), (190, 40, 40), (40, 150, 70), \
    (130, 130, 130), (235, 235, 225), (210, 225, 240), (230, 180, 30)


def put(rel, data):
    path = os.path.join(OUT, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb' if isinstance(data, bytes) else 'w', encoding=None if isinstance(data, bytes) else 'utf-8') as f:
        f.write(data)


def image(rel, w, h, rgb, word='', shape='rect'):
    """One solid shape (rect, or disc) with an optional white word in the middle; a .9.png gets an npTc chunk."""
    s = max(1, min(h // 10, w // (4 * len(word) + 1))) if word else 1
    x0, y0 = (w - (4 * len(word) - 1) * s) // 2, (h - 5 * s) // 2

    def pixel(x, y):
        if shape == 'disc' and (2 * x + 1 - w) ** 2 + (2 * y + 1 - h) ** 2 > w * h:
            return (0, 0, 0, 0)
        i, cx, cy = (x - x0) // (4 * s), (x - x0) % (4 * s) // s, (y - y0) // s
        if word and 0 <= x - x0 and i < len(word) and cx < 3 and 0 <= cy < 5 and word[i] in FONT:
            if int(FONT[word[i]][cy], 8) >> (2 - cx) & 1:
                return (255, 255, 255, 255)
        return rgb + (255,)
    raw = b''.join(b'\0' + bytes(c for x in range(w) for c in pixel(x, y)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    extra = b''
    if rel.endswith('.9.png'):  # stretch the middle third both ways, padding 8, one colour per region left open (1)
        xd, yd = (w // 3, w - w // 3), (h // 3, h - h // 3)
        extra = chunk(b'npTc', struct.pack('<bbbbII', 0, 2, 2, 9, 32, 40) + struct.pack('>iiii', 8, 8, 8, 8)
                      + struct.pack('<I', 48) + struct.pack('>4i', *xd, *yd) + struct.pack('>9I', *[1] * 9))
    put(rel, b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + extra
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def button(rel, word, rgb=BLUE, w=120, h=44):
    image(rel + '.png', w, h, rgb, word)
    image(rel + '_ck.png', w, h, tuple(c // 2 for c in rgb), word)


def images():
    button('pic/draw_btn_confirm_cancel', '')
    button('pic/draw_confirm_info_confirm_btn', '')
    image('pic/draw_confirm_info_cancel_btn.png', 120, 44, GREY)
    image('pic/draw_confirm_info_bg.png', 320, 200, LIGHT)
    button('pic/draw_btn_yellow', '', YELLOW)
    image('pic/draw_score_btn.png', 100, 40, BLUE)
    image('pic/draw_btn_ck_bg.png', 48, 48, DARK)
    image('pic/draw_btn_cancel_bg.png', 32, 32, RED, 'X')
    image('pic/draw_btn_back_bg.png', 40, 40, BLUE, '<')
    image('pic/draw_iv_refresh.png', 40, 40, BLUE, 'R')
    image('pic/iv_home.png', 40, 40, BLUE, 'HOME')
    image('pic/draw_browser.png', 480, 48, DARK)
    image('pic/draw_top_bg.png', 480, 48, DARK)
    image('pic/draw_ad_top.png', 300, 30, DARK)
    image('pic/draw_pb_bg.png', 200, 80, (60, 60, 60))
    for part, h in ('top', 8), ('center_v', 24), ('bottom', 8):
        image('pic/toast_%s.png' % part, 240, h, (50, 50, 60))
    image('pic/dialog_invite_game_title.png', 300, 48, DARK, 'INVITE')
    image('pic/dialog_invite_game_content.png', 300, 160, LIGHT)
    image('pic/dialog_invite_game_content_line.png', 280, 2, GREY)
    button('pic/dialog_invite_game_btn', 'PLAY', GREEN, 160)
    button('pic/dialog_invite_game_cancel', 'X', RED, 32, 32)
    image('pic/dialog_avatar_bg.png', 72, 72, GREY)
    image('pic/draw_male.png', 64, 64, (60, 120, 220), '', 'disc')
    image('pic/draw_female.png', 64, 64, (220, 90, 160), '', 'disc')
    image('pic/gender_male.png', 16, 16, (60, 120, 220))
    image('pic/gender_female.png', 16, 16, (220, 90, 160))
    for part, h in ('top', 40), ('center', 120), ('bottom', 40):
        image('pic/energy_bg_%s.png' % part, 300, h, LIGHT)
    image('pic/energy_btn.png', 140, 44, GREEN, 'GO')
    image('pic/energy_cancel.png', 32, 32, RED, 'X')
    image('pic/has_msg.png', 64, 64, GREEN, 'MSG', 'disc')
    image('pic/no_msg.png', 64, 64, GREY, 'MSG', 'disc')
    for name, w, h in ('bg', 400, 600), ('list_bg', 380, 420), ('cell_bg', 360, 80), ('tk_bg', 300, 200):
        image('msgImg/mc_%s.9.png' % name, w, h, {'bg': LIGHT, 'list_bg': (60, 70, 90)}.get(name, (35, 45, 65)))
    image('msgImg/mc_header_bg.9.png', 400, 60, DARK)
    image('msgImg/mc_header_title.png', 160, 40, DARK, 'MESSAGES')
    image('msgImg/mc_close.png', 40, 40, RED, 'X')
    image('msgImg/mc_quanxuan.png', 100, 40, BLUE, 'ALL')
    image('msgImg/mc_delete.png', 100, 40, RED, 'DELETE')
    image('msgImg/mc_cb_select.png', 32, 32, GREEN, 'V')
    image('msgImg/mc_cb_unselect.png', 32, 32, (200, 200, 200))
    image('msgImg/mc_diamond.png', 28, 28, (60, 200, 230), '', 'disc')
    image('msgImg/award_gold.png', 28, 28, YELLOW, '', 'disc')
    for name, word, rgb in (('chakan', 'VIEW', BLUE), ('lingqu', 'GET', GREEN), ('yilingqu', 'GOT', GREY),
                            ('nueta', 'BEAT', RED), ('fuchou', 'REVENGE', RED), ('tiaozhan', 'FIGHT', YELLOW),
                            ('yitiaozhan', 'FOUGHT', GREY)):
        image('msgImg/mc_%s.png' % name, 96, 36, rgb, word)
    for i in range(1, 9):
        image('msgImg/mc_tou_%02d.png' % i, 64, 64, [(200, 80, 80), (80, 170, 80), (80, 110, 200), (200, 170, 60),
                                                      (150, 80, 190), (60, 170, 170), YELLOW, DARK][i - 1], '', 'disc')
    image('adImg/ad_top.9.png', 400, 40, DARK)
    image('adImg/ad_bottom.9.png', 400, 40, DARK)
    image('adImg/ad_bg.png', 400, 500, (40, 50, 80))
    image('adImg/ad_queding.png', 120, 44, GREEN, 'OK')
    image('adImg/ad_xiangqing.png', 120, 44, BLUE, 'DETAILS')
    image('adImg/ad_heidian.png', 12, 12, (40, 40, 40), '', 'disc')
    image('adImg/ad_baidian.png', 12, 12, (250, 250, 250), '', 'disc')
    image('adImg/chacha.png', 32, 32, RED, 'X')


STRINGS = {  # LocalizeUtil keys; %s are String.format arguments in the order the callers pass them
    'change_nickname': 'Change nickname', 'connect_close': 'Connection closed', 'connect_fail': 'Connection failed',
    'connect_lose': 'Connection lost', 'request_time_out': 'Request timed out', 'lab_cancel': 'Cancel',
    'lab_confirm': 'OK', 'lab_confirm_info': 'Notice', 'lab_default_select_province': 'Select your province',
    'lab_download_notic_tittle': 'Downloading', 'lab_energy_dialog_msg': 'Install and open %s to get %s energy',
    'lab_function_no_use': 'Not available', 'lab_game': 'Game', 'lab_hot_weibo': 'Hot', 'lab_is_downlaod_app': 'Download the app?',
    'lab_more_game': 'More games', 'lab_net_error': 'Network error, try again', 'lab_new_nickname': 'New nickname',
    'lab_next_step': 'Next', 'lab_nickname_can_not_empty': 'Nickname can not be empty', 'lab_not_login': 'Not logged in',
    'lab_change_nickname_notice': 'Your name shows on the ranking', 'lab_pic_large': 'Picture too large',
    'lab_province': 'Province', 'lab_select': 'Select', 'lab_select_province': 'Select province', 'lab_share': 'Share',
    'lab_share_failed': 'Share failed', 'lab_share_success': 'Shared', 'lab_task_commit_failed': 'Task %s not done yet',
    'lab_task_commit_success': 'Task %s done', 'lab_update': 'Update', 'lab_update_info': 'Version %s%sNew version %s',
    'lab_update_nickname_failed': 'Nickname not changed', 'lab_update_nickname_success': 'Nickname changed',
    'lab_update_provice_failed': 'Province not changed', 'lab_update_province_success': 'Province changed',
    'lab_upload_score': 'Upload score', 'lab_upload_score_failed': 'Score upload failed',
    'lab_upload_score_msg': 'Upload the score for %s as %s?', 'lab_upload_score_success': 'Score uploaded',
    'lab_wait': 'Please wait...', 'title_energy': 'Get %s energy', 'title_update': 'New version',
    'web_title_prize': 'Prizes', 'web_title_rank': 'Ranking'}
STRINGS.update({'notic_title_%d' % i: 'Come back and play' for i in range(1, 7)})
STRINGS.update({'notic_content_%d' % i: 'Day %d: new stages wait for you' % i for i in range(1, 7)})

PAGE = '<html><head><meta name="viewport" content="width=device-width"><title>%s</title></head><body>%s</body></html>'


def texts():
    esc = lambda s: s.replace('&', '&amp;').replace('<', '&lt;')
    put('localize.xml', '<?xml version="1.0" encoding="utf-8"?>\n<localize>\n<language a0="en" a1="US">\n'
        + ''.join('<key a0="%s">%s</key>\n' % (k, esc(v)) for k, v in sorted(STRINGS.items())) + '</language>\n</localize>\n')
    put('usermsg.properties', 'class=com.velbeno.popstar.SeiverData\nreward=addUserItem\npk=pkuser\n'
        'showUser=showUser\ngamefight=gamefight_click\n')
    pages = {'index.zip': ('index/index.html', 'Ad', '<h3>Ad</h3><button onclick="jsi.closePage()">Close</button>'),
             'award.zip': ('award/shiwu.html', 'Prizes', '<h3>Prizes</h3><button onclick="jsi.backToHome()">Back</button>'),
             'error.zip': ('error/error.html', 'Error', '<h3>Page not available</h3><button onclick="jsi.reload()">Retry</button>')}
    for name, (path, title, body) in pages.items():
        with zipfile.ZipFile(os.path.join(OUT, name), 'w') as z:
            z.writestr(zipfile.ZipInfo(path, (2020, 1, 1, 0, 0, 0)), PAGE % (title, body))


if __name__ == '__main__':
    images()
    texts()
