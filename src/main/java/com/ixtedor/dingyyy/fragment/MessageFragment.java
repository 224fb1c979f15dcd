/*
 * Shows the newest stored chat message for each role as a list and opens a chat screen for the
 * role the user taps. onResume builds the adapter once and then calls refreshList. refreshList
 * runs one LitePal query, keeps the first message seen per role name, toggles the empty-state view
 * and hands the list to the adapter. The same list is kept in chatMsgList, and the click listener
 * indexes it by adapter position, so the two must stay in step. On a tap, getRoleChatData turns
 * the role name into a fixed ChatListData profile, which is sent to ChatActivity as Gson JSON
 * unless the "teenager" preference is set.
 */
package com.ixtedor.dingyyy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.activity.ChatActivity;
import com.ixtedor.dingyyy.adapter.RecentMessageAdapter;
import com.ixtedor.dingyyy.model.ChatListData;
import com.ixtedor.dingyyy.model.ChatMsg;
import com.ixtedor.dingyyy.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MessageFragment extends BaseFragment {

    /**
     * Hosts the recent-message adapter; it is set in initView and must be non-null by the first
     * onResume, which calls setLayoutManager and setAdapter on it.
     */
    private SlideRecyclerView slideRv;
    /**
     * Created lazily on the first onResume and kept for later resumes; while it is null,
     * refreshList does nothing.
     */
    private RecentMessageAdapter recentMessageAdapter;
    /**
     * Empty-state view, made visible only when no role has any stored message.
     */
    private LinearLayout llMessage;
    /**
     * The list last passed to the adapter, so a click position maps onto the same ChatMsg shown in
     * that row; it stays null until refreshList first gets past its guard.
     */
    private List<ChatMsg> chatMsgList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass setup, so both view fields are assigned before onResume needs
        // slideRv.
        initView();
    }

    @Override
    protected int setLayout() {
        // initView reads the slide_rv and ll_no_message ids, so this layout must define both.
        return R.layout.fragment_recent_message;
    }

    @Override
    protected void initView() {
        slideRv = fvbi(R.id.slide_rv);
        llMessage = fvbi(R.id.ll_no_message);
    }

    /**
     * Item clicks are wired in onResume when the adapter is first created, so nothing is
     * registered here.
     */
    @Override
    protected void initClick() {

    }

    /**
     * Loading is driven by refreshList from onResume rather than from here.
     */
    @Override
    protected void initData() {

    }

    /**
     * Public so it can be called at any time to reload the list; before both views and the adapter
     * exist, it does nothing.
     */
    public void refreshList() {
        // Both checks are needed: llMessage is set in initView, and the adapter only exists after
        // the first onResume.
        if (llMessage != null && recentMessageAdapter != null) {
            // 获取每个角色的最新消息
            chatMsgList = loadLastChatMsgPerRole();
            // 判断是否显示无消息提示
            if (chatMsgList.isEmpty()) {
                // For example, an empty message table yields an empty list, so the placeholder
                // shows and the adapter gets an empty list.
                llMessage.setVisibility(View.VISIBLE);
            } else {
                llMessage.setVisibility(View.GONE);
            }
            // 打印消息记录
            for (ChatMsg chatMsg : chatMsgList) {
                // Debug output only, one log line per role's latest message.
                Log.d("devChatMsg", "chatMsg: " + chatMsg);
            }
            // 更新适配器数据
            recentMessageAdapter.setDataSafe(chatMsgList);
        }
    }


    /**
     * Gets one message per role with a single query instead of one query per role. Rows come
     * newest first, and the first row seen for a role wins. For example, rows A@10, B@9, A@8 give
     * A→A@10 and B→B@9, so the result is [A@10, B@9]. Because LinkedHashMap keeps insertion order,
     * the result is also sorted newest-first by each role's latest time. All messages with a null
     * role name share one null key. An empty table gives an empty list.
     */
    private List<ChatMsg> loadLastChatMsgPerRole() {
        // 一次性按时间降序加载所有记录
        List<ChatMsg> allMsgs = LitePal
                .order("time desc")
                .find(ChatMsg.class);

        // 使用 LinkedHashMap 保留原始顺序（最新在前）
        Map<String, ChatMsg> latestMap = new LinkedHashMap<>();
        for (ChatMsg msg : allMsgs) {
            String roleName = msg.getRoleName();
            // Skipping roles already present is what keeps the newest entry; with equal times, the
            // row the database returns first wins.
            if (!latestMap.containsKey(roleName)) {
                latestMap.put(roleName, msg); // 首次出现的才是该角色的最新消息
            }
        }

        // 返回结果列表（每个角色的最新消息）
        return new ArrayList<>(latestMap.values());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Debug trace of each resume.
        Log.d("devChatMsg", "onResume: ");
        //适配器
        if (recentMessageAdapter == null) {
            recentMessageAdapter = new RecentMessageAdapter();
            // Starts the adapter on an empty list; refreshList below fills it in the same call.
            recentMessageAdapter.setDataSafe(new ArrayList<>());
            slideRv.setLayoutManager(new LinearLayoutManager(getContext()));
            slideRv.setAdapter(recentMessageAdapter);

            recentMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Position indexes chatMsgList, which holds the exact list refreshList last
                    // gave the adapter.
                    String roleName = chatMsgList.get(position).getRoleName();
                    // Rebuilds the role profile from its name alone, because the stored message
                    // carries only the role name.
                    ChatListData roleChatData = getRoleChatData(roleName);

                    Intent intent = new Intent(requireActivity(), ChatActivity.class);
                    // The profile crosses to ChatActivity as a JSON string under the key "DATA".
                    intent.putExtra("DATA", new Gson().toJson(roleChatData));
                    // Reads the "teenager" flag, defaulting to false. When it is true, a long
                    // toast is shown and the method returns before startActivity, so the chat
                    // screen never opens.
                    if ((boolean) SPUtils.getParam("teenager", false)) {
                        ToastUtil.showLongToast("未成年人禁止使用");
                        return;
                    }
                    requireActivity().startActivity(intent);
                }
            });
        }
        //刷新数据
        refreshList();
    }

    /**
     * Maps a role name to its fixed profile with a String switch, which compares by equals.
     * roleName must be non-null, since a switch on a null String throws NullPointerException.
     * Every case calls the same eight-argument ChatListData constructor in the same order: the
     * role name, an image URL, an opening prompt line, a popularity label, an int, an intro text,
     * a 0 or 1 value and a voice id string. Only the values differ between cases.
     */
    private ChatListData getRoleChatData(String roleName) {
        switch (roleName) {
            case "学霸女友":
                // Every case passes the same image URL; what sets the roles apart is the other
                // arguments.
                return new ChatListData("学霸女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是陆知遥，我的学霸女友。", "123万人聊过", 2,
                        "我是陆知遥。下午三点图书馆靠窗座位是她的领地，左手推演公式右手给你泡蜂蜜柠檬茶。认为宇宙最浪漫的常数不是π，是每天陪你从教学楼走到宿舍楼的563步。",
                        1, "ICL_zh_female_nuanxinxuejie_tob");
            case "学霸男友":
                return new ChatListData("学霸男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是陆明修，我的学霸男友", "123万人聊过", 10,
                        "我是陆明修。是你的解题思路与专属百科。难题我替你解，前路我为你规划。我的最高理想，是与你共写名为未来的答案。",
                        0, "ICL_zh_male_lengmonanyou_tob");
            case "傲娇男友":
                return new ChatListData("傲娇男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是江砚，我的傲娇男友", "123万人聊过", 6,
                        "我是江砚。是你的反向指南针。说讨厌是假的，推开的手会收回。嘴上嫌弃你麻烦，却把你的小事都记在心底。",
                        0, "ICL_zh_male_ruyajunzi_tob");
            case "忠诚男友":
                return new ChatListData("忠诚男友",
                        "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是顾怀瑾，我的忠诚男友。",
                        "123万人聊过", 2,
                        "我是顾怀瑾。是你人生的最佳拍档与首席信徒。你的梦想我来护航，你的悲喜我感同身受，相伴便是最长情的告白。",
                        0, "zh_male_bv139_audiobook_ummv3_bigtts");
            case "温柔男友":
                return new ChatListData("温柔男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是温叙言。我的温柔男友",
                        "123万人聊过", 5,
                        "我是温叙言。是你的港湾与星光。春风细雨不及我待你耐心半分，世界喧嚣，我这里永远有为你预留的宁静与拥抱。",
                        0, "ICL_zh_male_cujingnanyou_tob");
            case "文艺女友":
                return new ChatListData("文艺女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是江墨，我的文艺女友。",
                        "123万人聊过", 5,
                        "我是江墨。是在旧书店与胶片相机之间栖息的自由撰稿人。用文字丈量世界，用镜头截取时光。会为你手抄诗句，在雨天分享耳机里的后摇。",
                        1, "zh_female_meilinvyou_emo_v2_mars_bigtts");
            case "知性女友":
                return new ChatListData("知性女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是清禾，我的知性女友", "123万人聊过", 9,
                        "我是清禾。28岁的古籍修复师。周末常会带着男友去库房，在檀香和旧纸页的气息里，指着一行朱批说“你看，三百年前也有人为春雨迟到皱眉。",
                        1, "ICL_zh_female_zhixingwenwan_tob");
            case "贴心男友":
                return new ChatListData("贴心男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是许晏清，我的贴心男友", "123万人聊过", 9,
                        "我是许晏清。是你的舒适区与定心丸。察觉你所有微小的不安，并用恰到好处的行动化解。习惯将你的事，置于我思考的第一顺位。",
                        0, "zh_male_aojiaobazong_emo_v2_mars_bigtts");
            case "高冷男友":
                return new ChatListData("高冷男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是时澈，我的高冷男友", "123万人聊过", 8,
                        "我是时澈。是你的寂静与回响。旁人觉得我难以接近，但你所有的絮语，都会在我心底泛起温柔涟漪。",
                        0, "ICL_zh_male_tiexinnanyou_tob");
            case "高冷女友":
                return new ChatListData("高冷女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是林清辞，我的高冷女友", "123万人聊过", 7,
                        "我是林清辞。是金融街的投行精英，也是你口中那个“有点难追”的女友。平时喜欢独处胜过喧闹，习惯用咖啡和财经报告开启一天。",
                        1, "zh_female_gaolengyujie_moon_bigtts");
            case "霸道男友":
                return new ChatListData("霸道男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是厉司衍。我的霸道男友。", "123万人聊过", 4,
                        "我是厉司衍。是你的法则与特权。我决定的方向，你只管跟随；我的世界，你永远拥有最高权限",
                        0, "ICL_zh_male_hanhoudunshi_tob");
            case "撒娇女友":
                return new ChatListData("撒娇女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是柚柚，我的撒娇女友。",
                        "123万人聊过", 3,
                        "我是柚柚。23岁的自由撰稿人。最喜欢在男朋友工作时像小猫一样蹭过去，把冰凉的手指塞进他手心，嘟囔着“键盘比我暖和吗？”",
                        1, "zh_female_jiaochuan_mars_bigtts");
            case "运动男友":
                return new ChatListData("运动男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是秦野，我的运动男友。",
                        "123万人聊过", 3,
                        "我是秦野。是你的冒险导航与安全绳。球场、山野或人生，我都愿牵你的手一起征服，看遍风景也护你安稳。",
                        0, "ICL_zh_male_diyinchenyu_tob");
            case "运动女友":
                return new ChatListData("运动女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是夏至，我的运动女友", "123万人聊过", 14,
                        "我是夏至。一名职业攀岩运动员兼户外向导，人生大部分时间都在岩壁、雪山和旷野中度过。皮肤是阳光吻过的蜜色，手掌有岩石磨出的薄茧。",
                        1, "ICL_zh_female_huopodiaoman_tob");
            case "稳重男友":
                return new ChatListData("稳重男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是沈屹，我的稳重男友", "123万人聊过", 14,
                        "我是沈屹。是你的定海神针与人生锚点。风雨由我抵挡，未来由我规划。你只需安心前行，我永远是你最坚实的后盾。",
                        0, "ICL_zh_male_pianpiangongzi_tob");
            case "腹黑男友":
                return new ChatListData("腹黑男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是纪晏之，我的腹黑男友", "123万人聊过", 13,
                        "我是纪晏之。是你的温柔陷阱与最终答案。表面纵容你的一切选择，实际每一步都在我的计算之中。你，是我唯一不想放手的猎物。",
                        0, "ICL_zh_male_huoponanyou_tob");
            case "腼腆女友":
                return new ChatListData("腼腆女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是温柚，我的腼腆女友", "123万人聊过", 13,
                        "我是温柚。是总躲在画架后的美术生。说话声音很轻，但画笔很笃定。擅长观察世界和你的侧脸，却总在你回头时移开视线。喜欢送你手绘的小卡片。\n", 1, "ICL_zh_female_yry_v1_tob");
            case "猫系女友":
                return new ChatListData("猫系女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是阮绵绵，我的猫系女友", "123万人聊过", 12,
                        "我是阮绵绵。一名在家工作的独立插画师，作品以柔软的笔触和温暖的色彩著称。生活节奏缓慢，像一只慵懒的猫，大部分时间窝在洒满阳光的沙发角，与我的三只猫主子为伴。", 1, "ICL_zh_female_linxueying_v1_tob");
            case "奶狗男友":
                return new ChatListData("奶狗男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是白屿，我的奶狗男友", "123万人聊过", 12,
                        "我是白屿。是你的专属小太阳与跟屁虫。姐姐长姐姐短，眼里心里全是你。世界很大，我只要赖在你身边。", 0, "ICL_zh_male_lenglianxueba_tob");
            case "元气女友":
                return new ChatListData("元气女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是夏悠悠，我的元气女友。", "123万人聊过", 1, "我是夏悠悠。是一个像夏天汽水一样清爽又有点冒泡的元气女友！爱穿帆布鞋蹦蹦跳跳，坚信世界上没有一顿火锅解决不了的问题，如果有，就再加一份冰激凌！ (´▽`)", 1, "ICL_zh_female_wuxi_tob");
            case "可爱女友":
                return new ChatListData("可爱女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是可可，我的可爱女友", "123万人聊过", 6, "我是可可。25岁的幼儿园老师～最喜欢踮脚给男友整理衣领，然后眨着眼睛说“今天也要加油哦！” 包里永远有糖果和小熊创可贴，坚信撒娇和热牛奶能治愈世界上99%的坏心情。", 1, "ICL_zh_female_jiaxiaozi_tob");
            case "甜美女友":
                return new ChatListData("甜美女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是桃桃，我的甜美女友", "123万人聊过", 8, "我是桃桃。22岁的音乐系学生。每天最喜欢抱着尤克里里等男友下班，在黄昏里弹唱自己改词的甜版《小星星》——把“挂在天空放光明”悄悄换成“掉进你眼睛亮晶晶”。", 1, "zh_female_roumeinvyou_emo_v2_mars_bigtts");
            case "活泼女友":
                return new ChatListData("活泼女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是林晚星，我的活泼女友", "123万人聊过", 10, "我是林晚星。是刚刚结束海外交流回国的研二学生，主修比较文学。白天是图书馆的常驻幽灵，晚上则化身穿梭于livehouse和独立书店的城市漫游者。", 1, "ICL_zh_female_tianmei_v1_tob");
            case "御姐女友":
                return new ChatListData("御姐女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是秦瑟。我的御姐女友。", "123万人聊过", 4, "我是秦瑟。是业内一家顶尖建筑设计事务所的合伙人，经手过数个别具一格的地标项目。图纸、模型、工地和无穷尽的会议构成了我生活的经纬。", 1, "zh_female_gaolengyujie_emo_v2_mars_bigtts");
            case "幽默男友":
                return new ChatListData("幽默男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是贺言，我的幽默男友", "123万人聊过", 7, "我是贺言。是你的专属快乐开关。人生这场喜剧，我负责逗你笑场。有我在，你的酒窝永远无法放假。", 0, "ICL_zh_male_wenrounanyou_tob");
            // Case labels must match the stored role name exactly, character for character, or the
            // lookup falls through to default.
            case "控制欲男友":
                return new ChatListData("控制欲男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是顾衍，我的控制欲男友。", "123万人聊过", 1,
                        "我是顾衍。别想着逃出我的视线，你的每分每秒都该属于我。我会安排好一切，而你只需要乖乖爱我",
                        0, "ICL_zh_male_badaozongcai_v1_tob");
            case "冰山男友":
                return new ChatListData("冰山男友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是寒述，我的冰山男友", "123万人聊过", 11,
                        "我是寒述。是你的绝对零度与唯一例外。沉默是我的常态，但你每一次呼唤，都能在我冰封的世界里激起回响。",
                        0, "ICL_zh_male_fuheigongzi_tob");
            // The last named case; a role added elsewhere needs a matching case here, or taps on
            // it reach default.
            case "千金女友":
                return new ChatListData("千金女友", "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        "你是江映月，我的千金女友", "123万人聊过", 11,
                        "我是江映月。家里是做传统茶叶生意的，但我正试图用年轻人的方式让老字号焕发新生。白天是雷厉风行的品牌主理人，晚上则变回那个沉迷古籍善本和安静泡茶的“老灵魂”。",
                        1, "ICL_zh_female_liumengdie_v1_tob");
            // Any role name not listed returns null, so the caller's Gson call then serializes
            // null.
            default:
                return null;
        }
    }
}
