package com.huawei.hms.mlplugin.card.bcr;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int mlkit_bcr_popup_slide_dismiss = 2130772004;
        public static final int mlkit_bcr_popup_slide_show = 2130772005;

        private anim() {
        }
    }

    public static final class color {
        public static final int mlkit_bcr_bg_black = 2131099801;
        public static final int mlkit_bcr_bg_color = 2131099802;
        public static final int mlkit_bcr_folder_split_line = 2131099803;
        public static final int mlkit_bcr_frame_color = 2131099804;
        public static final int mlkit_bcr_text_bg_gray = 2131099805;
        public static final int mlkit_bcr_text_color_white = 2131099806;
        public static final int mlkit_bcr_tips_color = 2131099807;
        public static final int mlkit_bcr_tool_bar_color = 2131099808;
        public static final int mlkit_bcr_viewfinder_mask = 2131099809;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mlkit_bcr_ele_side_length = 2131165351;
        public static final int mlkit_bcr_line_draw_width = 2131165352;
        public static final int mlkit_bcr_line_speed = 2131165353;
        public static final int mlkit_bcr_line_width = 2131165354;
        public static final int mlkit_bcr_tips_font_size = 2131165355;
        public static final int mlkit_bcr_tips_padding_lan = 2131165356;
        public static final int mlkit_bcr_tips_padding_por = 2131165357;
        public static final int mlkit_bcr_torch_font_size = 2131165358;
        public static final int mlkit_bcr_torch_margin_top = 2131165359;
        public static final int mlkit_bcr_torch_tips_margin_top = 2131165360;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int mlkit_bcr_album = 2131230909;
        public static final int mlkit_bcr_back_arrow = 2131230910;
        public static final int mlkit_bcr_close = 2131230911;
        public static final int mlkit_bcr_flash_lan = 2131230912;
        public static final int mlkit_bcr_flash_por = 2131230913;
        public static final int mlkit_bcr_flashon_lan = 2131230914;
        public static final int mlkit_bcr_flashon_por = 2131230915;
        public static final int mlkit_bcr_loading_background = 2131230916;
        public static final int mlkit_bcr_loading_progressbar = 2131230917;
        public static final int mlkit_bcr_scan_line_portrait = 2131230918;

        private drawable() {
        }
    }

    public static final class id {
        public static final int IDpreview_view = 2131296265;
        /**
         * 返回按钮
         */
        public static final int back = 2131296344;
        /**
         * 文件夹
         */
        public static final int folders = 2131296492;
        public static final int fl_id = 2131296490;
        public static final int mlkit_bcr_auto_focus = 2131296640;
        public static final int mlkit_bcr_decode = 2131296641;
        public static final int mlkit_bcr_decode_failed = 2131296642;
        public static final int mlkit_bcr_decode_succeeded = 2131296643;
        public static final int mlkit_bcr_quit = 2131296644;
        public static final int mlkit_bcr_rec_failed = 2131296645;
        public static final int mlkit_bcr_restart_preview = 2131296646;
        public static final int mlkit_camera_auto_focus = 2131296647;
        public static final int mlkit_camera_ha_quit = 2131296648;
        public static final int mlkit_camera_picture_ha_begin = 2131296649;
        public static final int mlkit_camera_picture_ha_end = 2131296650;
        public static final int mlkit_camera_preview_ha_begin = 2131296651;
        public static final int mlkit_camera_preview_ha_end = 2131296652;

        private id() {
        }
    }

    public static final class layout {
        public static final int mlkit_bcr_idcardpreview = 2131493000;
        public static final int mlkit_bcr_layout_actionbar = 2131493001;
        public static final int mlkit_bcr_layout_customed = 2131493002;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int mlkit_bcr_icon_actionbar_back = 2131558435;
        public static final int mlkit_bcr_icon_album_index = 2131558436;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int mlkit_bcr_image_piece = 2131623936;

        private plurals() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689516;
        public static final int mlkit_bcr_all_media = 2131689543;
        public static final int mlkit_bcr_card_back_tips = 2131689544;
        public static final int mlkit_bcr_card_front_tips = 2131689545;
        public static final int mlkit_bcr_permission_tip = 2131689546;
        public static final int mlkit_bcr_scan_failure = 2131689547;
        public static final int mlkit_bcr_scanner_image = 2131689548;
        public static final int mlkit_bcr_take_photo = 2131689549;
        public static final int mlkit_bcr_tap_continue = 2131689550;
        public static final int mlkit_bcr_this_month = 2131689551;
        public static final int mlkit_bcr_this_week = 2131689552;
        public static final int mlkit_bcr_today = 2131689553;
        public static final int mlkit_bcr_turn_on_light = 2131689554;

        private string() {
        }
    }

    public static final class style {
        public static final int mlkitBcrImageFolderAnimator = 2131755782;
        public static final int mlkitBcrLoadingTheme = 2131755783;

        private style() {
        }
    }

    public static final class xml {
        public static final int mlkitbcrimagepicker = 2131886081;

        private xml() {
        }
    }
}
