/*
 * Shows a swipeable pager of 14 character portraits, lets the user switch between a male and a
 * female set, and opens a chat with the chosen character. initData fills the shared views list
 * with ImageViews for the male set and attaches an adapter that serves them. The page listener
 * records the selected index in position and swaps the root background to the matching one. The
 * gender button rebuilds views from the other portrait array, forces the pager to recreate its
 * pages and refreshes the background for the same index. The start button turns gender and
 * position into a hard-coded ChatListData, serializes it with Gson and launches ChatActivity
 * unless a stored teenager flag is set.
 */
package com.ixtedor.dingyyy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.activity.ChatActivity;
import com.ixtedor.dingyyy.activity.ChatListActivity;
import com.ixtedor.dingyyy.model.ChatListData;

import java.util.ArrayList;
import java.util.List;

public class NewChatListFragment extends BaseFragment {

    private ViewPager viewPager;
    private ImageView ivGender;
    private ImageView ivChatList;
    private ImageView ivStartChat;
    /**
     * Active set: 1 selects the male arrays and 0 the female ones. It starts at 1 to match the
     * male portraits loaded in initData, and the gender toggle only ever flips between these two
     * values.
     */
    private int gender = 1;
    /**
     * Index of the selected page, written only by onPageSelected. ViewPager does not fire that
     * callback for the page shown at start, so the default 0 stands for the first page until the
     * user swipes. A gender switch keeps this value, so the same slot is used in the other set.
     */
    private int position;
    private LinearLayout rlRoot;
    /**
     * Backing list read by the adapter. It holds one ImageView per entry of the active portrait
     * array, and updateViewList refills it in place.
     */
    private List<ImageView> views = new ArrayList<>();
    private PagerAdapter characterAdapter;

    /**
     * Background per page for the male set; index i pairs with ivCharacterMale[i]. All four arrays
     * hold 14 entries, matching the 14 cases of toChatActivity and the 14 pager pages.
     */
    private final int[] ivBgMale = {
            R.mipmap.character_boy_list_bg_1,
            R.mipmap.character_boy_list_bg_2,
            R.mipmap.character_boy_list_bg_3,
            R.mipmap.character_boy_list_bg_4,
            R.mipmap.character_boy_list_bg_5,
            R.mipmap.character_boy_list_bg_6,
            R.mipmap.character_boy_list_bg_7,
            R.mipmap.character_boy_list_bg_8,
            R.mipmap.character_boy_list_bg_9,
            R.mipmap.character_boy_list_bg_10,
            R.mipmap.character_boy_list_bg_11,
            R.mipmap.character_boy_list_bg_12,
            R.mipmap.character_boy_list_bg_13,
            R.mipmap.character_boy_list_bg_14,
    };
    /**
     * Female backgrounds, paired by index with ivCharacterFemale and chosen when gender is 0.
     */
    private final int[] ivBgFemale = {
            R.mipmap.character_girl_list_bg_1,
            R.mipmap.character_girl_list_bg_2,
            R.mipmap.character_girl_list_bg_3,
            R.mipmap.character_girl_list_bg_4,
            R.mipmap.character_girl_list_bg_5,
            R.mipmap.character_girl_list_bg_6,
            R.mipmap.character_girl_list_bg_7,
            R.mipmap.character_girl_list_bg_8,
            R.mipmap.character_girl_list_bg_9,
            R.mipmap.character_girl_list_bg_10,
            R.mipmap.character_girl_list_bg_11,
            R.mipmap.character_girl_list_bg_12,
            R.mipmap.character_girl_list_bg_13,
            R.mipmap.character_girl_list_bg_14,
    };

    /**
     * Portraits for the female set, loaded into views when the toggle sets gender to 0.
     */
    private final int[] ivCharacterFemale = {
            R.mipmap.vp_character_girl_1,
            R.mipmap.vp_character_girl_2,
            R.mipmap.vp_character_girl_3,
            R.mipmap.vp_character_girl_4,
            R.mipmap.vp_character_girl_5,
            R.mipmap.vp_character_girl_6,
            R.mipmap.vp_character_girl_7,
            R.mipmap.vp_character_girl_8,
            R.mipmap.vp_character_girl_9,
            R.mipmap.vp_character_girl_10,
            R.mipmap.vp_character_girl_11,
            R.mipmap.vp_character_girl_12,
            R.mipmap.vp_character_girl_13,
            R.mipmap.vp_character_girl_14,
    };

    /**
     * Portraits for the male set, used on first load and whenever the toggle sets gender back to
     * 1.
     */
    private final int[] ivCharacterMale = {
            R.mipmap.vp_character_boy_1,
            R.mipmap.vp_character_boy_2,
            R.mipmap.vp_character_boy_3,
            R.mipmap.vp_character_boy_4,
            R.mipmap.vp_character_boy_5,
            R.mipmap.vp_character_boy_6,
            R.mipmap.vp_character_boy_7,
            R.mipmap.vp_character_boy_8,
            R.mipmap.vp_character_boy_9,
            R.mipmap.vp_character_boy_10,
            R.mipmap.vp_character_boy_11,
            R.mipmap.vp_character_boy_12,
            R.mipmap.vp_character_boy_13,
            R.mipmap.vp_character_boy_14,

    };




    @Override
    protected int setLayout() {
        return R.layout.fragment_new_list_chat;
    }

    @Override
    protected void initView() {
        // The pager, root layout and three buttons bound here are used by initData and initClick,
        // so both depend on this method having run first.
        viewPager = fvbi(R.id.vp);
        rlRoot = fvbi(R.id.rl_root);
        ivGender = fvbi(R.id.iv_gender);
        ivChatList = fvbi(R.id.iv_to_chat_list);
        ivStartChat = fvbi(R.id.iv_start_chat);
    }

    @Override
    protected void initData() {
        // Builds the first page set from the male portraits because gender starts at 1. The loop
        // is the same one updateViewList runs for a switch.
        for (int i = 0; i < ivCharacterMale.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(ivCharacterMale[i]);
            views.add(imageView);
        }
        // The adapter owns no pages of its own: it reads the views list, so changes to that list
        // show up only after notifyDataSetChanged.
        characterAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the prebuilt view for this index and returns that same view as the page
                // key, which isViewFromObject then matches by identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the view itself, so it can be detached directly. The ImageView stays
                // in views and is re-added if that page is shown again.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every item as gone makes notifyDataSetChanged tear down all live pages
                // and call instantiateItem again, so the new ImageViews built by updateViewList
                // replace the old ones. With the default unchanged result the old portraits would
                // stay on screen after a gender switch.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        viewPager.setAdapter(characterAdapter);
        // Only onPageSelected does work; the other two callbacks are required by the interface and
        // left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping to the third page gives position 2 and shows ivBgMale[2]
                // when gender is 1, or ivBgFemale[2] when it is 0.
                updateBackground(position);
                NewChatListFragment.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initClick() {
        ivStartChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ivStartChat", "gender: " + gender + "    position:" + position);
                // Uses the stored fields rather than asking the pager. With gender 0 and position
                // 3, for example, it opens the female entry of case 3.
                toChatActivity(gender, position);
            }
        });

        ivChatList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list screen receives the same 1/0 gender code under the key gender.
                bundle.putInt("gender", gender);
                toClass(ChatListActivity.class, bundle);
            }
        });

        ivGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before anything changes. Both sets have 14 pages, so after the refresh the
                // pager stays on this index and the background has to follow it.
                int currentItem = viewPager.getCurrentItem();
                // gender is updated first because updateBackground below reads it. The icon then
                // shows the set that is now active.
                if (gender == 1) {
                    gender = 0;
                    ivGender.setImageResource(R.mipmap.icon_gender_female);
                    updateViewList(ivCharacterFemale);
                } else {
                    gender = 1;
                    ivGender.setImageResource(R.mipmap.icon_gender_male);
                    updateViewList(ivCharacterMale);
                }
                // Must come after updateViewList. Together with POSITION_NONE, this call replaces
                // the pages on screen with the newly built ImageViews.
                characterAdapter.notifyDataSetChanged();
                // For example, toggling on page 5 from the male set sets gender to 0 and shows
                // ivBgFemale[5].
                updateBackground(currentItem);
            }
        });
    }

    private void updateViewList(int[] ivCharacter) {
        // Refills the same list the adapter reads. The old ImageViews stay attached to the pager
        // until notifyDataSetChanged removes them.
        views.clear();
        for (int i = 0; i < ivCharacter.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(ivCharacter[i]);
            views.add(imageView);
        }
    }

    private void updateBackground(int currentItem) {
        // gender 0 picks the female backgrounds; any other value falls through to the male ones.
        if (gender == 0) {
            // An index at or past the array length leaves the current background unchanged. Every
            // array has 14 entries and the pager has 14 pages, so indices 0 to 13 are all in
            // range.
            if (currentItem < ivBgFemale.length)
                rlRoot.setBackgroundResource(ivBgFemale[currentItem]);
        } else {
            if (currentItem < ivBgMale.length)
                rlRoot.setBackgroundResource(ivBgMale[currentItem]);
        }
    }

    /**
     * The parameters shadow the fields of the same names. Callers pass the fields, so the result
     * reflects the state at click time.
     */
    private void toChatActivity(int gender, int position) {
        ChatListData data = null;
        // Each case is a page index from 0 to 13. Inside it, gender 1 selects the male character
        // and any other value the female one. An index outside this range leaves data null.
        switch (position) {
            case 0:
                if (gender == 1) {
                    // The fifth argument is always position + 1 (1 here, 14 in case 13). The
                    // seventh is 0 in every gender == 1 branch and 1 in every other branch, the
                    // reverse of how this fragment codes gender. The last argument is a distinct
                    // identifier string for each character.
                    data = new ChatListData("控制欲男友",
                            "https://assets.example/avatars/default.png",
                            "你是顾衍，我的控制欲男友。", "万人聊过",
                            1,
                            "我是顾衍。别想着逃出我的视线，你的每分每秒都该属于我。我会安排好一切，而你只需要乖乖爱我", 0,"ICL_zh_male_badaozongcai_v1_tob");
                } else {
                    data = new ChatListData("元气女友",
                            "https://assets.example/avatars/default.png",
                            "你是夏悠悠，我的元气女友。", "万人聊过",
                            1,
                            "我是夏悠悠。是一个像夏天汽水一样清爽又有点冒泡的元气女友！爱穿帆布鞋蹦蹦跳跳，坚信世界上没有一顿火锅解决不了的问题，如果有，就再加一份冰激凌！ (´▽`)", 1, "ICL_zh_female_wuxi_tob");
                }
                break;
            case 1:
                if (gender == 1) {
                    data = new ChatListData("忠诚男友",
                            "https://assets.example/avatars/default.png",
                            "你是顾怀瑾，我的忠诚男友。", "万人聊过",
                            2,
                            "我是顾怀瑾。是你人生的最佳拍档与首席信徒。你的梦想我来护航，你的悲喜我感同身受，相伴便是最长情的告白。", 0,"zh_male_bv139_audiobook_ummv3_bigtts");
                } else {
                    data = new ChatListData("学霸女友",
                            "https://assets.example/avatars/default.png",
                            "你是陆知遥，我的学霸女友。", "万人聊过",
                            2,
                            "我是陆知遥。下午三点图书馆靠窗座位是她的领地，左手推演公式右手给你泡蜂蜜柠檬茶。认为宇宙最浪漫的常数不是π，是每天陪你从教学楼走到宿舍楼的563步。", 1, "ICL_zh_female_nuanxinxuejie_tob");
                }
                break;
            case 2:
                if (gender == 1) {
                    data = new ChatListData("运动男友",
                            "https://assets.example/avatars/default.png",
                            "你是秦野，我的运动男友。", "万人聊过",
                            3,
                            "我是秦野。是你的冒险导航与安全绳。球场、山野或人生，我都愿牵你的手一起征服，看遍风景也护你安稳。", 0,"ICL_zh_male_diyinchenyu_tob");
                } else {
                    data = new ChatListData("撒娇女友",
                            "https://assets.example/avatars/default.png",
                            "你是柚柚，我的撒娇女友。", "万人聊过",
                            3,
                            "我是柚柚。23岁的自由撰稿人。最喜欢在男朋友工作时像小猫一样蹭过去，把冰凉的手指塞进他手心，嘟囔着“键盘比我暖和吗？”", 1, "zh_female_jiaochuan_mars_bigtts");
                }
                break;
            case 3:
                if (gender == 1) {
                    data = new ChatListData("霸道男友",
                            "https://assets.example/avatars/default.png",
                            "你是厉司衍。我的霸道男友。", "万人聊过",
                            4,
                            "我是厉司衍。是你的法则与特权。我决定的方向，你只管跟随；我的世界，你永远拥有最高权限", 0, "ICL_zh_male_hanhoudunshi_tob");
                } else {
                    data = new ChatListData("御姐女友",
                            "https://assets.example/avatars/default.png",
                            "你是秦瑟。我的御姐女友。", "万人聊过",
                            4,
                            "我是秦瑟。是业内一家顶尖建筑设计事务所的合伙人，经手过数个别具一格的地标项目。图纸、模型、工地和无穷尽的会议构成了我生活的经纬。", 1, "zh_female_gaolengyujie_emo_v2_mars_bigtts");
                }
                break;
            case 4:
                if (gender == 1) {
                    data = new ChatListData("温柔男友",
                            "https://assets.example/avatars/default.png",
                            "你是温叙言。我的温柔男友", "万人聊过",
                            5,
                            "我是温叙言。是你的港湾与星光。春风细雨不及我待你耐心半分，世界喧嚣，我这里永远有为你预留的宁静与拥抱。", 0,"ICL_zh_male_cujingnanyou_tob");
                } else {
                    data = new ChatListData("文艺女友",
                            "https://assets.example/avatars/default.png",
                            "你是江墨，我的文艺女友。", "万人聊过",
                            5,
                            "我是江墨。是在旧书店与胶片相机之间栖息的自由撰稿人。用文字丈量世界，用镜头截取时光。会为你手抄诗句，在雨天分享耳机里的后摇。", 1, "zh_female_meilinvyou_emo_v2_mars_bigtts");
                }
                break;
            case 5:
                if (gender == 1) {
                    data = new ChatListData("傲娇男友",
                            "https://assets.example/avatars/default.png",
                            "你是江砚，我的傲娇男友", "万人聊过",
                            6,
                            "我是江砚。是你的反向指南针。说讨厌是假的，推开的手会收回。嘴上嫌弃你麻烦，却把你的小事都记在心底。", 0,"ICL_zh_male_ruyajunzi_tob");
                } else {
                    data = new ChatListData("可爱女友",
                            "https://assets.example/avatars/default.png",
                            "你是可可，我的可爱女友", "万人聊过",
                            6,
                            "我是可可。25岁的幼儿园老师～最喜欢踮脚给男友整理衣领，然后眨着眼睛说“今天也要加油哦！” 包里永远有糖果和小熊创可贴，坚信撒娇和热牛奶能治愈世界上99%的坏心情。", 1, "ICL_zh_female_jiaxiaozi_tob");
                }
                break;
            case 6:
                if (gender == 1) {
                    data = new ChatListData("幽默男友",
                            "https://assets.example/avatars/default.png",
                            "你是贺言，我的幽默男友", "万人聊过",
                            7,
                            "我是贺言。是你的专属快乐开关。人生这场喜剧，我负责逗你笑场。有我在，你的酒窝永远无法放假。", 0,"ICL_zh_male_wenrounanyou_tob");
                } else {
                    data = new ChatListData("高冷女友",
                            "https://assets.example/avatars/default.png",
                            "你是林清辞，我的高冷女友", "万人聊过",
                            7,
                            "我是林清辞。是金融街的投行精英，也是你口中那个“有点难追”的女友。平时喜欢独处胜过喧闹，习惯用咖啡和财经报告开启一天。", 1, "zh_female_gaolengyujie_moon_bigtts");
                }
                break;
            case 7:
                if (gender == 1) {
                    data = new ChatListData("高冷男友",
                            "https://assets.example/avatars/default.png",
                            "你是时澈，我的高冷男友", "万人聊过",
                            8,
                            "我是时澈。是你的寂静与回响。旁人觉得我难以接近，但你所有的絮语，都会在我心底泛起温柔涟漪。", 0,"ICL_zh_male_tiexinnanyou_tob");
                } else {
                    data = new ChatListData("甜美女友",
                            "https://assets.example/avatars/default.png",
                            "你是桃桃，我的甜美女友", "万人聊过",
                            8,
                            "我是桃桃。22岁的音乐系学生。每天最喜欢抱着尤克里里等男友下班，在黄昏里弹唱自己改词的甜版《小星星》——把“挂在天空放光明”悄悄换成“掉进你眼睛亮晶晶”。", 1, "zh_female_roumeinvyou_emo_v2_mars_bigtts");
                }
                break;
            case 8:
                if (gender == 1) {
                    data = new ChatListData("贴心男友",
                            "https://assets.example/avatars/default.png",
                            "你是许晏清，我的贴心男友", "万人聊过",
                            9,
                            "我是许晏清。是你的舒适区与定心丸。察觉你所有微小的不安，并用恰到好处的行动化解。习惯将你的事，置于我思考的第一顺位。", 0, "zh_male_aojiaobazong_emo_v2_mars_bigtts");
                } else {
                    data = new ChatListData("知性女友",
                            "https://assets.example/avatars/default.png",
                            "你是清禾，我的知性女友", "万人聊过",
                            9,
                            "我是清禾。28岁的古籍修复师。周末常会带着男友去库房，在檀香和旧纸页的气息里，指着一行朱批说“你看，三百年前也有人为春雨迟到皱眉。", 1, "ICL_zh_female_zhixingwenwan_tob");
                }
                break;
            case 9:
                if (gender == 1) {
                    data = new ChatListData("学霸男友",
                            "https://assets.example/avatars/default.png",
                            "你是陆明修，我的学霸男友", "万人聊过",
                            10,
                            "我是陆明修。是你的解题思路与专属百科。难题我替你解，前路我为你规划。我的最高理想，是与你共写名为未来的答案。", 0, "ICL_zh_male_lengmonanyou_tob");
                } else {
                    data = new ChatListData("活泼女友",
                            "https://assets.example/avatars/default.png",
                            "你是林晚星，我的活泼女友", "万人聊过",
                            10,
                            "我是林晚星。是刚刚结束海外交流回国的研二学生，主修比较文学。白天是图书馆的常驻幽灵，晚上则化身穿梭于livehouse和独立书店的城市漫游者。", 1, "ICL_zh_female_tianmei_v1_tob");
                }
                break;
            case 10:
                if (gender == 1) {
                    data = new ChatListData("冰山男友",
                            "https://assets.example/avatars/default.png",
                            "你是寒述，我的冰山男友", "万人聊过",
                            11,
                            "我是寒述。是你的绝对零度与唯一例外。沉默是我的常态，但你每一次呼唤，都能在我冰封的世界里激起回响。", 0, "ICL_zh_male_fuheigongzi_tob");
                } else {
                    data = new ChatListData("千金女友",
                            "https://assets.example/avatars/default.png",
                            "你是江映月，我的千金女友", "万人聊过",
                            11,
                            "我是江映月。家里是做传统茶叶生意的，但我正试图用年轻人的方式让老字号焕发新生。白天是雷厉风行的品牌主理人，晚上则变回那个沉迷古籍善本和安静泡茶的“老灵魂”。", 1, "ICL_zh_female_liumengdie_v1_tob");
                }
                break;
            case 11:
                if (gender == 1) {
                    data = new ChatListData("奶狗男友",
                            "https://assets.example/avatars/default.png",
                            "你是白屿，我的奶狗男友", "万人聊过",
                            12,
                            "我是白屿。是你的专属小太阳与跟屁虫。姐姐长姐姐短，眼里心里全是你。世界很大，我只要赖在你身边。", 0, "ICL_zh_male_lenglianxueba_tob");
                } else {
                    data = new ChatListData("猫系女友",
                            "https://assets.example/avatars/default.png",
                            "你是阮绵绵，我的猫系女友", "万人聊过",
                            12,
                            "我是阮绵绵。一名在家工作的独立插画师，作品以柔软的笔触和温暖的色彩著称。生活节奏缓慢，像一只慵懒的猫，大部分时间窝在洒满阳光的沙发角，与我的三只猫主子为伴。", 1, "ICL_zh_female_linxueying_v1_tob");
                }
                break;
            case 12:
                if (gender == 1) {
                    data = new ChatListData("腹黑男友",
                            "https://assets.example/avatars/default.png",
                            "你是纪晏之，我的腹黑男友", "万人聊过",
                            13,
                            "我是纪晏之。是你的温柔陷阱与最终答案。表面纵容你的一切选择，实际每一步都在我的计算之中。你，是我唯一不想放手的猎物。", 0, "ICL_zh_male_huoponanyou_tob");
                } else {
                    data = new ChatListData("腼腆女友",
                            "https://assets.example/avatars/default.png",
                            "你是温柚，我的腼腆女友", "万人聊过",
                            13,
                            "我是温柚。是总躲在画架后的美术生。说话声音很轻，但画笔很笃定。擅长观察世界和你的侧脸，却总在你回头时移开视线。喜欢送你手绘的小卡片。\n", 1, "ICL_zh_female_yry_v1_tob");
                }
                break;
            // Last index, matching the 14th entry of each resource array and the last pager page.
            case 13:
                if (gender == 1) {
                    data = new ChatListData("稳重男友",
                            "https://assets.example/avatars/default.png",
                            "你是沈屹，我的稳重男友", "万人聊过",
                            14,
                            "我是沈屹。是你的定海神针与人生锚点。风雨由我抵挡，未来由我规划。你只需安心前行，我永远是你最坚实的后盾。", 0, "ICL_zh_male_pianpiangongzi_tob");
                } else {
                    data = new ChatListData("运动女友",
                            "https://assets.example/avatars/default.png",
                            "你是夏至，我的运动女友", "万人聊过",
                            14,
                            "我是夏至。一名职业攀岩运动员兼户外向导，人生大部分时间都在岩壁、雪山和旷野中度过。皮肤是阳光吻过的蜜色，手掌有岩石磨出的薄茧。", 1, "ICL_zh_female_huopodiaoman_tob");
                }
                break;
        }
        // The intent is built and the data serialized before the flag check, so both happen even
        // when the launch is refused.
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        // The receiver gets the character as a JSON string under the key DATA, not as a parcelable
        // object.
        intent.putExtra("DATA", new Gson().toJson(data));
        // The stored teenager preference defaults to false when absent and is cast to boolean.
        // When it is true, a long toast is shown and no activity starts.
        if ((boolean) SPUtils.getParam("teenager", false)) {
            ToastUtil.showLongToast("未成年人禁止使用");
        } else {
            requireActivity().startActivity(intent);
        }
    }
}
