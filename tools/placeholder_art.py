#!/usr/bin/env python3
"""Writes the placeholder art: each image the code shows is a small PNG of one solid shape
(r rectangle, o oval) in one colour, at the size the screen expects (in dp, drawable/ is mdpi);
the state lists (<selector>) in res/drawable point at the *_normal/_pressed/... files. It also
writes the backend replacement's pictures (one solid colour each) under the addresses the data
names. Run from the checkout: python3 tools/placeholder_art.py"""
import os
import re
import shutil
import struct
import zlib

RES = 'src/main/res/'
DATA = 'stubs/backend/data/'

# path  shape  colour  size
ART = """
drawable/already_go_red r D93A3A 24x24
drawable/arrow r C2185B 24x24
drawable/arrow_collapse_white r 00897B 24x24
mipmap/arrow_down_1 r 00897B 24x24
drawable/arrow_expand_white r 3949AB 24x24
mipmap/arrow_up_2 r 1E6FD9 24x24
drawable/asia_icon_line_return o 1E6FD9 24x24
drawable/asia_icon_refresh_select o F4B400 24x24
drawable/asia_icon_screen o FF8A00 24x24
drawable/asia_icon_sort o 6D4C41 24x24
drawable/at_all_order_hotel_icon r 90CAF9 24x24
drawable/at_all_order_flight_icon r CE93D8 24x24
drawable/at_all_order_t_icon r BCAAA4 24x24
drawable/at_all_order_ht_icon r FFAB91 24x24
drawable/at_all_order_fh_icon r A5D6A7 24x24
drawable/at_all_order_fht_icon r FFE082 24x24
drawable/at_all_order_gray_hotel_icon r D5D5D5 24x24
drawable/at_all_order_gray_flight_icon r D5D5D5 24x24
drawable/at_all_order_gray_t_icon r D5D5D5 24x24
drawable/at_all_order_gray_ht_icon r D5D5D5 24x24
drawable/at_all_order_gray_fh_icon r D5D5D5 24x24
drawable/at_all_order_gray_fht_icon r D5D5D5 24x24
drawable/at_flight_arrow_right r F4B400 24x24
drawable/at_flight_arrow_transit r 00897B 24x24
drawable/at_flight_detail_arrive_icon o F4B400 24x24
drawable/at_flight_detail_leave_icon o 6D4C41 24x24
drawable/at_flight_detail_return_icon o D93A3A 24x24
drawable/at_flight_detail_route_icon o 1E6FD9 24x24
drawable/at_flight_result_trip_deputa r C2185B 24x24
drawable/at_flight_result_trip_return r 7B4FD9 24x24
drawable/at_flight_return_img r 3949AB 24x24
drawable/at_goback_icon o 1E6FD9 24x24
drawable/at_home_service_hotel r 1565C0 24x24
drawable/at_home_service_flight r 7B1FA2 24x24
drawable/at_home_service_tour r 6D4C41 24x24
drawable/at_home_service_flight_hotel r 2E7D32 24x24
drawable/at_home_service_hotel_tour r E64A19 24x24
drawable/at_ic_list_arrow_down o 2E9D5B 24x24
drawable/at_ic_list_arrow_up o 7B4FD9 24x24
drawable/at_list_right_icon o C2185B 24x24
drawable/at_load_failed_icon r F4B400 80x80
drawable/at_no_net_work_icon r 0097A7 80x80
drawable/at_no_satisfied_flight_icon r 1E6FD9 80x80
drawable/at_placeholder_loading r B2DFDB 120x90
drawable/at_single_flight_icon o FF8A00 24x24
drawable/at_splash_bg r 7B4FD9 36x64
drawable/at_tutorial_page_1 r D93A3A 36x64
drawable/at_tutorial_page_2 r 3949AB 36x64
drawable/at_tutorial_page_3 r FF8A00 36x64
drawable/at_tutorial_start_button r 0D47A1 160x44
drawable/atoms_bg_avatar r 5D6D7E 64x64
drawable/back_ticket_direction r 1E6FD9 24x24
mipmap/btn_radio_normal o B0BEC5 20x20
mipmap/btn_radio_selected o 1E6FD9 20x20
mipmap/buttom_normal o 1E6FD9 24x24
drawable/checkbox_disable r B0BEC5 24x24
mipmap/circle_orange o FF8A00 24x24
drawable/default_failed_icon r C2185B 80x80
mipmap/default_image_2 r C5CAE9 120x90
drawable/default_image_big r D7CCC8 160x100
drawable/default_image_small r FFE0B2 80x60
drawable/default_logo r 7B4FD9 24x24
drawable/default_pic r F0F7FF 160x100
drawable/door_right_background_default r FFFFFF 120x90
drawable/edittext_delete r 6D4C41 24x24
drawable/failed_no_data_icon r 1E6FD9 80x80
drawable/failed_wifi_icon r 5D6D7E 80x80
drawable/fht_tour_date_normal r 263238 24x24
drawable/fht_tour_date_selected r B35500 24x24
drawable/fht_tour_session_normal r E0E0E0 24x24
drawable/fht_tour_session_selected r C2185B 24x24
drawable/filter r 6D4C41 24x24
drawable/filter_arrow_down r 2E9D5B 24x24
drawable/filter_arrow_up r FF8A00 24x24
drawable/flight_go_img r F4B400 24x24
drawable/flight_icon_air_down o 2E9D5B 24x24
drawable/flight_icon_air_up o 7B4FD9 24x24
drawable/flight_icon_solid_line r FF8A00 40x2
drawable/flight_icon_transparency_line r 1E6FD9 40x2
drawable/gender_female o C2185B 24x24
drawable/gender_male o 1E6FD9 24x24
drawable/home_banner_pic r FFCDD2 160x100
drawable/hotel_default r D1C4E9 120x90
drawable/hotel_icon_default_small r C8E6C9 80x60
drawable/hotel_placeholder_2 r C8E6C9 120x90
drawable/hotel_tour_collapse r 00897B 24x24
drawable/hotel_tour_expand r F4B400 24x24
drawable/hotel_wifi o 00695C 24x24
drawable/ic_checkbox_disable o B0BEC5 24x24
drawable/ic_checkbox_normal o 5D6D7E 24x24
mipmap/ic_hotel_freebook o 1E6FD9 24x24
drawable/ic_hotel_summary_flights o 5D6D7E 24x24
drawable/ic_launcher r 0097A7 48x48
drawable/ic_linestopsand o 7B4FD9 24x24
drawable/ic_place_photo r D1C4E9 64x64
drawable/ico_choice_state_hl o FF8A00 24x24
drawable/ico_choice_state_n o B0BEC5 24x24
drawable/ico_direct o 3949AB 24x24
drawable/ico_stop_times_n o F4B400 24x24
drawable/icon_data_empty r 6D4C41 80x80
drawable/icon_go o 00897B 24x24
drawable/icon_server_error r 6D4C41 80x80
mipmap/icon_sort_arced o 3949AB 24x24
mipmap/icon_sort_red o D93A3A 24x24
drawable/icon_turn o FF8A00 24x24
drawable/icon_wifi_error r 7B4FD9 80x80
drawable/ik_n r 3949AB 24x24
drawable/image_placeholder r F8BBD0 120x90
drawable/intl_list_flight_icon o FF8A00 24x24
drawable/nophoto r D1C4E9 120x90
drawable/ok_n r 2E9D5B 24x24
mipmap/pay_fail r D32F2F 64x64
mipmap/pay_success r 2E7D32 64x64
drawable/placeholder r C8E6C9 120x90
drawable/price_calendar_down r FF8A00 24x24
drawable/price_calendar_up r 00897B 24x24
mipmap/right_arrow r 5D6D7E 24x24
drawable/service_icon o 7B4FD9 24x24
mipmap/sf_flight_icn_call o 1E6FD9 24x24
drawable/sorting r 3949AB 24x24
drawable/suiju_default_small r B2EBF2 80x60
drawable/swapimg r 7B4FD9 24x24
drawable/switch_state_disable r B0BEC5 24x24
drawable/switch_state_normal r 2E9D5B 24x24
drawable/tap_plus o 2E9D5B 24x24
drawable/to_ticket_direction r 00897B 24x24
drawable/velvadex_product_default r FFECB3 120x90
drawable/want_go_heart r FF8A00 24x24
drawable/at_ordinary_button_disabled r 66727C 24x24
drawable/at_ordinary_button_pressed r 1557AD 24x24
drawable/at_ordinary_button_normal r 1E6FD9 24x24
drawable/back_btn_pressed r 414C58 24x24
drawable/back_btn_normal r 5D6D7E 24x24
drawable/btn_off_disabled r CFD8DC 24x24
drawable/btn_off_pressed r 7B8589 24x24
drawable/btn_off_normal r B0BEC5 24x24
drawable/forward_btn_pressed r B26000 24x24
drawable/forward_btn_normal r FF8A00 24x24
drawable/checkbox_selector_checked r 1E6FD9 20x20
drawable/checkbox_selector_disabled r DDDDDD 20x20
drawable/checkbox_selector_normal r 8A8A8A 20x20
drawable/selector_circle_selected o 1E6FD9 8x8
drawable/selector_circle_normal o B0BEC5 8x8
drawable/tour_session_chosen r FFE0B2 24x24
drawable/choice_chosen r 1E6FD9 24x24
drawable/ik_n_off r D5D5D5 24x24
drawable/tap_plus_off o D5D5D5 24x24
drawable/counter_on r 90CAF9 24x24
drawable/swith_btn_on_disabled r EF9A9A 24x24
drawable/swith_btn_on_pressed r 972828 24x24
drawable/swith_btn_on_normal r D93A3A 24x24
"""

# The backend's pictures: every /images/ or /static/ address in the data files, each a pale
# colour (picked by its name) so that the texts laid over it stay readable.
PALE = ['FFF8EC', 'FFF1F3', 'F1F9F1', 'EEFAFC', 'F8F0F9', 'FFFEF1', 'F0F7FF', 'F6F4F3']


def png(path, shape, colour, w, h):
    rgb = bytes.fromhex(colour)
    rows = []
    for y in range(h):
        row = bytearray(b'\0')
        for x in range(w):
            a = 255
            if shape == 'o':  # 4x4 samples per pixel give the oval's edge its coverage
                inside = sum(((x + (i + .5) / 4) / w * 2 - 1) ** 2 + ((y + (j + .5) / 4) / h * 2 - 1) ** 2 <= 1
                             for i in range(4) for j in range(4))
                a = inside * 255 // 16
            row += rgb + bytes([a])
        rows.append(bytes(row))

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as out:
        out.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                  + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))


for line in ART.split('\n'):
    if line:
        name, shape, colour, size = line.split()
        png(RES + name + '.png', shape, colour, *map(int, size.split('x')))
for folder in ('images', 'static'):  # only what the data names now
    shutil.rmtree(DATA + folder, ignore_errors=True)
for name in sorted(os.listdir(DATA)):
    if name.endswith('.json'):
        for path in re.findall(r'"/((?:images|static)/[\w/-]+\.(?:png|jpg))"', open(DATA + name).read()):
            png(DATA + path, 'r', PALE[zlib.crc32(path.encode()) % len(PALE)], 48, 32)
