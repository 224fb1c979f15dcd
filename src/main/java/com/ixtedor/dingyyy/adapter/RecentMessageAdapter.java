/*
 * Renders recent chat messages as rows with a role icon, a display name, the last message text and
 * a relative date. convert strips a trailing AI marker from the content and formats the timestamp
 * through NaturalDaysAgoUtil. It also maps the message's role name to a fixed icon and display
 * name. setDataSafe replaces the rows with a copy of the given list, or with an empty list on
 * null.
 */
package com.ixtedor.dingyyy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.model.ChatMsg;
import com.ixtedor.dingyyy.util.NaturalDaysAgoUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentMessageAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {

    /**
     * These view fields and roleName are overwritten on each convert call and refer only to the
     * row bound most recently. Nothing else in this class reads them.
     */
    private ImageView ivRoleIcon;

    private TextView tvRoleName;

    private TextView tvRoleMsg;

    private TextView tvDate;

    private String roleName;

    public RecentMessageAdapter() {
        super(R.layout.recent_list_item, new ArrayList<>());
    }

    /**
     * Null input clears the rows. Otherwise a copy goes to setList, so the caller's list can
     * change later without altering the rows shown.
     */
    public void setDataSafe(List<ChatMsg> data) {
        if (data == null) {
            setList(new ArrayList<>());
        } else {
            setList(new ArrayList<>(data));
        }
    }

    /**
     * The marker is six characters long, so exactly those characters are cut: "你好(AI生成)" becomes
     * "你好". Null, and strings that do not end with the marker, are returned unchanged. Being
     * public and static, it needs no adapter instance.
     */
    public static String removeAiSuffix(String s) {
        return (s != null && s.endsWith("(AI生成)")) ? s.substring(0, s.length() - 6) : s;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMsg item) {
        ivRoleIcon = holder.findView(R.id.iv_role_icon);
        tvRoleName = holder.findView(R.id.role_name);
        tvRoleMsg = holder.findView(R.id.last_msg);
        tvDate = holder.findView(R.id.tv_data);

        // The content is cleaned before display, so a trailing marker does not appear in the
        // preview line.
        tvRoleMsg.setText(removeAiSuffix(item.getContent()));
        // A null result is replaced with an empty string, so a recycled row does not keep the date
        // of its previous item.
        String showDate = NaturalDaysAgoUtil.naturalDaysAgoText(item.getTime());
        tvDate.setText(showDate != null ? showDate : "");
        roleName = item.getRoleName();
        // Matching uses exact string equality, so any variation in spelling or suffix falls
        // through to the default branch.
        switch (roleName) {
            // The 28 cases use each of the 14 boyfriend icons and the 14 girlfriend icons exactly
            // once. Roles ending in 男友 take boyfriend icons and roles ending in 女友 take girlfriend
            // icons, so check this pairing when adding a case.
            case "控制欲男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_1);
                tvRoleName.setText("顾衍");
                break;
            case "傲娇男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_6);
                tvRoleName.setText("江砚");
                break;
            case "冰山男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_11);
                tvRoleName.setText("寒述");
                break;
            case "元气女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_1);
                tvRoleName.setText("夏悠悠");
                break;
            case "可爱女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_6);
                tvRoleName.setText("可可");
                break;
            case "千金女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_11);
                tvRoleName.setText("江映月");
                break;
            case "奶狗男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_12);
                tvRoleName.setText("白屿");
                break;
            case "学霸女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_2);
                tvRoleName.setText("陆知遥");
                break;
            case "学霸男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_10);
                tvRoleName.setText("陆明修");
                break;
            case "御姐女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_4);
                tvRoleName.setText("秦瑟");
                break;
            case "幽默男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_7);
                tvRoleName.setText("贺言");
                break;
            case "忠诚男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_2);
                tvRoleName.setText("顾怀瑾");
                break;
            case "撒娇女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_3);
                tvRoleName.setText("柚柚");
                break;
            case "文艺女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_5);
                tvRoleName.setText("江墨");
                break;
            case "活泼女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_10);
                tvRoleName.setText("林晚星");
                break;
            case "温柔男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_5);
                tvRoleName.setText("温叙言");
                break;
            case "猫系女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_12);
                tvRoleName.setText("阮绵绵");
                break;
            case "甜美女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_8);
                tvRoleName.setText("桃桃");
                break;
            case "知性女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_9);
                tvRoleName.setText("清禾");
                break;
            case "稳重男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_14);
                tvRoleName.setText("沈屹");
                break;
            case "腼腆女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_13);
                tvRoleName.setText("温柚");
                break;
            case "腹黑男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_13);
                tvRoleName.setText("纪晏之");
                break;
            case "贴心男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_9);
                tvRoleName.setText("许晏清");
                break;
            // 运动女友 and 运动男友 share a prefix but are distinct keys, each with its own icon and name,
            // as are the 高冷 pair below.
            case "运动女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_14);
                tvRoleName.setText("夏至");
                break;
            case "运动男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_3);
                tvRoleName.setText("秦野");
                break;
            case "霸道男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_4);
                tvRoleName.setText("厉司衍");
                break;
            case "高冷女友":
                ivRoleIcon.setImageResource(R.mipmap.girlfriend_small_bg_7);
                tvRoleName.setText("林清辞");
                break;
            case "高冷男友":
                ivRoleIcon.setImageResource(R.mipmap.boyfriend_small_bg_8);
                tvRoleName.setText("时澈");
                break;
            // An unknown role clears the icon and the name, so a recycled row does not keep the
            // icon and name of the row it showed before.
            default:
                ivRoleIcon.setImageDrawable(null);
                tvRoleName.setText("");
                break;
        }
    }
}
