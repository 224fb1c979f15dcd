/*
 * Shows a two-column grid of chat characters and opens a chat with the one the user taps. setData
 * reads the "gender" intent extra and passes it to initRv. initRv loads either the girlfriend or
 * the boyfriend image list into the view model's adapter and sets the title and profileGender to
 * match. profileGender is read inside the click handler at tap time to choose between the male and
 * female ChatListData built for the tapped position. The chosen entry is handed to the view
 * model's jump. The ad overrides and the onResume interstitial all use fixed keys from
 * CApplication.
 */
package com.ixtedor.dingyyy.activity

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hfd.common.CApplication
import com.ixtedor.dingyyy.R
import com.ixtedor.dingyyy.databinding.ActivityChatListBinding
import com.ixtedor.dingyyy.jy.AdJyUtils
import com.ixtedor.dingyyy.jy.base.BaseMvvMActivity
import com.ixtedor.dingyyy.model.ChatListData
import com.ixtedor.dingyyy.vm.ChatListVM

/**
 * The binding type is generated from the activity_chat_list layout returned by setLayout, so the
 * rv, iv_back and tv_title ids used below must stay in that layout.
 */
class ChatListActivity : BaseMvvMActivity<ActivityChatListBinding, ChatListVM>() {
    /**
     * The viewModels() delegate ties the view model to this activity's lifecycle and creates it on
     * first access, so it survives configuration changes while the activity object itself is
     * recreated.
     */
    override val mViewModel: ChatListVM by viewModels()

    /**
     * Binds the view model into the layout, so expressions in the layout can read it. It also
     * gives the view model a reference to this activity.
     */
    override fun setView() {
        mBinding.vm = mViewModel
        mViewModel.setChatListActivity(this)
    }


    /**
     * Holds the raw "gender" extra; 0 shows the girlfriend list and any other value shows the
     * boyfriend list.
     */
    var gender = 0
    /**
     * Picks which profile each tap builds: 0 gives boyfriend entries and any other value gives
     * girlfriend entries. initRv always sets it to the opposite of gender (gender 0 gives 1,
     * otherwise 0), so the default of 0 matters only before initRv runs.
     */
    var profileGender = 0
    /**
     * Reads the extra before initRv runs, because initRv branches on gender. A missing extra falls
     * back to 0, which shows the girlfriend list.
     */
    override fun setData() {
        gender = intent.getIntExtra("gender", 0)
        // The same interstitial request is repeated in onResume, so returning to this screen asks
        // for it again.
        AdJyUtils.showInsert(this, "插屏")
        initRv()
    }

    override fun setClick() {
        // The back icon only finishes this activity, with no result set for the caller.
        fvbi(R.id.iv_back).setOnClickListener {
            finish()
        }
    }


    /**
     * getPlacementId, getScenarioId and isShowAd all look up the same key in CApplication. If one
     * key is changed, change all three, or the placement, scenario and show flag will describe
     * different slots.
     */
    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")
    }

    /**
     * Returns whatever CApplication reports for that key. The decision to show is made outside
     * this class.
     */
    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }


    /**
     * Runs on every return to the foreground, not only the first time, so each resume requests the
     * "插屏" interstitial again.
     */
    override fun onResume() {
        super.onResume()
        AdJyUtils.showInsert(this, "插屏")
    }


    /**
     * Receives image resource ids, one per tile, and loads them into the shared adapter from the
     * view model. Tile i opens the profile stored under key i of the click map. That is why both
     * image lists and the map each hold 14 entries in the same order. With 14 tiles and two
     * columns, the grid has 7 rows.
     */
    private fun initCharacterList(list: List<Int>) {
        mBinding.rv.layoutManager = GridLayoutManager(this, 2)
        // apply returns the adapter itself after setList, so the same instance gets the listener
        // and is attached to the RecyclerView below.
        val adapter = mViewModel.mAdapter.apply { setList(list) }
        // The map is rebuilt on every click and reads profileGender at that moment, not when the
        // adapter is created. That is why initRv can set profileGender after this method returns
        // and the tap still gets the right profile.
        adapter.setOnItemClickListener { position ->
            // 使用 Map 替代 if-else
            val chatDataMap = mapOf(
                0 to if (profileGender == 0) {
                    // In each pair, the profileGender 0 branch builds a boyfriend with gender = 0,
                    // and the else branch builds a girlfriend with gender = 1. userType is always
                    // the map key plus 1. For example, key 0 gives userType 1 and key 13 gives
                    // userType 14. Every entry here uses the same headImg and the same
                    // messageCount text.
                    ChatListData(
                        title = "控制欲男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是顾衍，我的控制欲男友。",
                        messageCount = "123万人聊过",
                        userType = 1,
                        detailsPrompt = "我是顾衍。别想着逃出我的视线，你的每分每秒都该属于我。我会安排好一切，而你只需要乖乖爱我",
                        gender = 0,
                        voiceType = "ICL_zh_male_badaozongcai_v1_tob"
                    )
                } else {
                    ChatListData(
                        title = "元气女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是夏悠悠，我的元气女友。",
                        messageCount = "123万人聊过",
                        userType = 1,
                        detailsPrompt = "我是夏悠悠。是一个像夏天汽水一样清爽又有点冒泡的元气女友！爱穿帆布鞋蹦蹦跳跳，坚信世界上没有一顿火锅解决不了的问题，如果有，就再加一份冰激凌！ (´▽`)",
                        gender = 1,
                        voiceType = "ICL_zh_female_wuxi_tob"
                    )
                },
                1 to if (profileGender == 0) {
                    ChatListData(
                        title = "忠诚男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是顾怀瑾，我的忠诚男友。",
                        messageCount = "123万人聊过",
                        userType = 2,
                        detailsPrompt = "我是顾怀瑾。是你人生的最佳拍档与首席信徒。你的梦想我来护航，你的悲喜我感同身受，相伴便是最长情的告白。",
                        gender = 0,
                        voiceType ="zh_male_bv139_audiobook_ummv3_bigtts"
                    )
                } else {
                    // Example: a tap on position 1 in the girlfriend list reaches this else
                    // branch, because initRv set profileGender to 1. It yields 学霸女友 with userType
                    // 2 and gender 1.
                    ChatListData(
                        title = "学霸女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是陆知遥，我的学霸女友。",
                        messageCount = "123万人聊过",
                        userType = 2,
                        detailsPrompt = "我是陆知遥。下午三点图书馆靠窗座位是她的领地，左手推演公式右手给你泡蜂蜜柠檬茶。认为宇宙最浪漫的常数不是π，是每天陪你从教学楼走到宿舍楼的563步。",
                        gender = 1,
                        voiceType = "ICL_zh_female_nuanxinxuejie_tob"
                    )
                },
                2 to if (profileGender == 0) {
                    ChatListData(
                        title = "运动男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是秦野，我的运动男友。",
                        messageCount = "123万人聊过",
                        userType = 3,
                        detailsPrompt = "我是秦野。是你的冒险导航与安全绳。球场、山野或人生，我都愿牵你的手一起征服，看遍风景也护你安稳。",
                        gender = 0,
                        voiceType = "ICL_zh_male_diyinchenyu_tob"
                    )
                } else {
                    ChatListData(
                        title = "撒娇女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是柚柚，我的撒娇女友。",
                        messageCount = "123万人聊过",
                        userType = 3,
                        detailsPrompt = "我是柚柚。23岁的自由撰稿人。最喜欢在男朋友工作时像小猫一样蹭过去，把冰凉的手指塞进他手心，嘟囔着“键盘比我暖和吗？”",
                        gender = 1,
                        voiceType = "zh_female_jiaochuan_mars_bigtts"
                    )
                },
                3 to if (profileGender == 0) {
                    ChatListData(
                        title = "霸道男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是厉司衍。我的霸道男友。",
                        messageCount = "123万人聊过",
                        userType = 4,
                        detailsPrompt = "我是厉司衍。是你的法则与特权。我决定的方向，你只管跟随；我的世界，你永远拥有最高权限",
                        gender = 0,
                        voiceType = "ICL_zh_male_hanhoudunshi_tob"
                    )
                } else {
                    // Example: with profileGender 1, position 3 resolves to 御姐女友 with userType 4.
                    // With profileGender 0, the same position gives 霸道男友, also userType 4.
                    ChatListData(
                        title = "御姐女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是秦瑟。我的御姐女友。",
                        messageCount = "123万人聊过",
                        userType = 4,
                        detailsPrompt = "我是秦瑟。是业内一家顶尖建筑设计事务所的合伙人，经手过数个别具一格的地标项目。图纸、模型、工地和无穷尽的会议构成了我生活的经纬。",
                        gender = 1,
                        voiceType = "zh_female_gaolengyujie_emo_v2_mars_bigtts"
                    )
                },
                4 to if (profileGender == 0) {
                    ChatListData(
                        title = "温柔男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是温叙言。我的温柔男友",
                        messageCount = "123万人聊过",
                        userType = 5,
                        detailsPrompt = "我是温叙言。是你的港湾与星光。春风细雨不及我待你耐心半分，世界喧嚣，我这里永远有为你预留的宁静与拥抱。",
                        gender = 0,
                        voiceType = "ICL_zh_male_cujingnanyou_tob"
                    )
                } else {
                    ChatListData(
                        title = "文艺女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是江墨，我的文艺女友。",
                        messageCount = "123万人聊过",
                        userType = 5,
                        detailsPrompt = "我是江墨。是在旧书店与胶片相机之间栖息的自由撰稿人。用文字丈量世界，用镜头截取时光。会为你手抄诗句，在雨天分享耳机里的后摇。",
                        gender = 1,
                        voiceType = "zh_female_meilinvyou_emo_v2_mars_bigtts"
                    )
                },
                5 to if (profileGender == 0) {
                    ChatListData(
                        title = "傲娇男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是江砚，我的傲娇男友",
                        messageCount = "123万人聊过",
                        userType = 6,
                        detailsPrompt = "我是江砚。是你的反向指南针。说讨厌是假的，推开的手会收回。嘴上嫌弃你麻烦，却把你的小事都记在心底。",
                        gender = 0,
                        voiceType = "ICL_zh_male_ruyajunzi_tob"
                    )
                } else {
                    ChatListData(
                        title = "可爱女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是可可，我的可爱女友",
                        messageCount = "123万人聊过",
                        userType = 6,
                        detailsPrompt = "我是可可。25岁的幼儿园老师～最喜欢踮脚给男友整理衣领，然后眨着眼睛说“今天也要加油哦！” 包里永远有糖果和小熊创可贴，坚信撒娇和热牛奶能治愈世界上99%的坏心情。",
                        gender = 1,
                        voiceType = "ICL_zh_female_jiaxiaozi_tob"
                    )
                },
                6 to if (profileGender == 0) {
                    ChatListData(
                        title = "幽默男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是贺言，我的幽默男友",
                        messageCount = "123万人聊过",
                        userType = 7,
                        detailsPrompt = "我是贺言。是你的专属快乐开关。人生这场喜剧，我负责逗你笑场。有我在，你的酒窝永远无法放假。",
                        gender = 0,
                        voiceType = "ICL_zh_male_wenrounanyou_tob"
                    )
                } else {
                    ChatListData(
                        title = "高冷女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是林清辞，我的高冷女友",
                        messageCount = "123万人聊过",
                        userType = 7,
                        detailsPrompt = "我是林清辞。是金融街的投行精英，也是你口中那个“有点难追”的女友。平时喜欢独处胜过喧闹，习惯用咖啡和财经报告开启一天。",
                        gender = 1,
                        voiceType = "zh_female_gaolengyujie_moon_bigtts"
                    )
                },
                7 to if (profileGender == 0) {
                    // Key 7 uses the same pattern: the user type is 8 for both branches, and only
                    // the persona text, gender and voiceType differ.
                    ChatListData(
                        title = "高冷男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是时澈，我的高冷男友",
                        messageCount = "123万人聊过",
                        userType = 8,
                        detailsPrompt = "我是时澈。是你的寂静与回响。旁人觉得我难以接近，但你所有的絮语，都会在我心底泛起温柔涟漪。",
                        gender = 0,
                        voiceType = "ICL_zh_male_tiexinnanyou_tob"
                    )
                } else {
                    ChatListData(
                        title = "甜美女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是桃桃，我的甜美女友",
                        messageCount = "123万人聊过",
                        userType = 8,
                        detailsPrompt = "我是桃桃。22岁的音乐系学生。每天最喜欢抱着尤克里里等男友下班，在黄昏里弹唱自己改词的甜版《小星星》——把“挂在天空放光明”悄悄换成“掉进你眼睛亮晶晶”。",
                        gender = 1,
                        voiceType = "zh_female_roumeinvyou_emo_v2_mars_bigtts"
                    )
                },
                8 to if (profileGender == 0) {
                    ChatListData(
                        title = "贴心男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是许晏清，我的贴心男友",
                        messageCount = "123万人聊过",
                        userType = 9,
                        detailsPrompt = "我是许晏清。是你的舒适区与定心丸。察觉你所有微小的不安，并用恰到好处的行动化解。习惯将你的事，置于我思考的第一顺位。",
                        gender = 0,
                        voiceType = "zh_male_aojiaobazong_emo_v2_mars_bigtts"
                    )
                } else {
                    ChatListData(
                        title = "知性女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是清禾，我的知性女友",
                        messageCount = "123万人聊过",
                        userType = 9,
                        detailsPrompt = "我是清禾。28岁的古籍修复师。周末常会带着男友去库房，在檀香和旧纸页的气息里，指着一行朱批说“你看，三百年前也有人为春雨迟到皱眉。",
                        gender = 1,
                        voiceType = "ICL_zh_female_zhixingwenwan_tob"
                    )
                },
                9 to if (profileGender == 0) {
                    ChatListData(
                        title = "学霸男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是陆明修，我的学霸男友",
                        messageCount = "123万人聊过",
                        userType = 10,
                        detailsPrompt = "我是陆明修。是你的解题思路与专属百科。难题我替你解，前路我为你规划。我的最高理想，是与你共写名为未来的答案。",
                        gender = 0,
                        voiceType = "ICL_zh_male_lengmonanyou_tob"
                    )
                } else {
                    ChatListData(
                        title = "活泼女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是林晚星，我的活泼女友",
                        messageCount = "123万人聊过",
                        userType = 10,
                        detailsPrompt = "我是林晚星。是刚刚结束海外交流回国的研二学生，主修比较文学。白天是图书馆的常驻幽灵，晚上则化身穿梭于livehouse和独立书店的城市漫游者。",
                        gender = 1,
                        voiceType = "ICL_zh_female_tianmei_v1_tob"
                    )
                },
                10 to if (profileGender == 0) {
                    // Positions 10 to 13 follow the same rule. The last key, 13, maps to userType
                    // 14, which matches the 14th image in each list.
                    ChatListData(
                        title = "冰山男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是寒述，我的冰山男友",
                        messageCount = "123万人聊过",
                        userType = 11,
                        detailsPrompt = "我是寒述。是你的绝对零度与唯一例外。沉默是我的常态，但你每一次呼唤，都能在我冰封的世界里激起回响。",
                        gender = 0,
                        voiceType = "ICL_zh_male_fuheigongzi_tob"
                    )
                } else {
                    ChatListData(
                        title = "千金女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是江映月，我的千金女友",
                        messageCount = "123万人聊过",
                        userType = 11,
                        detailsPrompt = "我是江映月。家里是做传统茶叶生意的，但我正试图用年轻人的方式让老字号焕发新生。白天是雷厉风行的品牌主理人，晚上则变回那个沉迷古籍善本和安静泡茶的“老灵魂”。",
                        gender = 1,
                        voiceType = "ICL_zh_female_liumengdie_v1_tob"
                    )
                },
                11 to if (profileGender == 0) {
                    ChatListData(
                        title = "奶狗男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是白屿，我的奶狗男友",
                        messageCount = "123万人聊过",
                        userType = 12,
                        detailsPrompt = "我是白屿。是你的专属小太阳与跟屁虫。姐姐长姐姐短，眼里心里全是你。世界很大，我只要赖在你身边。",
                        gender = 0,
                        voiceType = "ICL_zh_male_lenglianxueba_tob"
                    )
                } else {
                    ChatListData(
                        title = "猫系女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是阮绵绵，我的猫系女友",
                        messageCount = "123万人聊过",
                        userType = 12,
                        detailsPrompt = "我是阮绵绵。一名在家工作的独立插画师，作品以柔软的笔触和温暖的色彩著称。生活节奏缓慢，像一只慵懒的猫，大部分时间窝在洒满阳光的沙发角，与我的三只猫主子为伴。",
                        gender = 1,
                        voiceType = "ICL_zh_female_linxueying_v1_tob"
                    )
                },
                12 to if (profileGender == 0) {
                    ChatListData(
                        title = "腹黑男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是纪晏之，我的腹黑男友",
                        messageCount = "123万人聊过",
                        userType = 13,
                        detailsPrompt = "我是纪晏之。是你的温柔陷阱与最终答案。表面纵容你的一切选择，实际每一步都在我的计算之中。你，是我唯一不想放手的猎物。",
                        gender = 0,
                        voiceType = "ICL_zh_male_huoponanyou_tob"
                    )
                } else {
                    ChatListData(
                        title = "腼腆女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是温柚，我的腼腆女友",
                        messageCount = "123万人聊过",
                        userType = 13,
                        detailsPrompt = "我是温柚。是总躲在画架后的美术生。说话声音很轻，但画笔很笃定。擅长观察世界和你的侧脸，却总在你回头时移开视线。喜欢送你手绘的小卡片。\n",
                        gender = 1,
                        voiceType = "ICL_zh_female_yry_v1_tob"
                    )
                },
                13 to if (profileGender == 0) {
                    ChatListData(
                        title = "稳重男友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是沈屹，我的稳重男友",
                        messageCount = "123万人聊过",
                        userType = 14,
                        detailsPrompt = "我是沈屹。是你的定海神针与人生锚点。风雨由我抵挡，未来由我规划。你只需安心前行，我永远是你最坚实的后盾。",
                        gender = 0,
                        voiceType = "ICL_zh_male_pianpiangongzi_tob"
                    )
                } else {
                    // The map ends at key 13. A tile added to an image list past index 13 would
                    // still be shown, but tapping it finds no entry.
                    ChatListData(
                        title = "运动女友",
                        headImg = "https://cdn.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                        showMsg = "你是夏至，我的运动女友",
                        messageCount = "123万人聊过",
                        userType = 14,
                        detailsPrompt = "我是夏至。一名职业攀岩运动员兼户外向导，人生大部分时间都在岩壁、雪山和旷野中度过。皮肤是阳光吻过的蜜色，手掌有岩石磨出的薄茧。",
                        gender = 1,
                        voiceType = "ICL_zh_female_huopodiaoman_tob"
                    )
                }
            )

            // A position with no key in the map returns from the listener without doing anything,
            // so such taps are silently ignored instead of crashing.
            val chatData = chatDataMap[position] ?: return@setOnItemClickListener
            // Only the selected ChatListData goes to the view model. Nothing else from this
            // activity is passed, so anything the chat screen needs must be carried in that
            // object.
            mViewModel.jump(chatData)
        }
        // The listener is set before the adapter is attached, so no tile can be tapped before it
        // has a handler.
        mBinding.rv.adapter = adapter
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the RecyclerView's own size, which lets it skip a full layout pass on item updates.
        mBinding.rv.setHasFixedSize(true)
        // Clearing the item animator turns off RecyclerView's change and move animations. The
        // adapter's own entry animation chosen in initRv is configured separately, on the adapter
        // itself.
        mBinding.rv.itemAnimator = null
    }

    // 男友图片资源
    private val boyfriendImageResIds = listOf(
        R.mipmap.list_boyfriend_icon_1,
        R.mipmap.list_boyfriend_icon_2,
        R.mipmap.list_boyfriend_icon_3,
        R.mipmap.list_boyfriend_icon_4,
        R.mipmap.list_boyfriend_icon_5,
        R.mipmap.list_boyfriend_icon_6,
        R.mipmap.list_boyfriend_icon_7,
        R.mipmap.list_boyfriend_icon_8,
        R.mipmap.list_boyfriend_icon_9,
        R.mipmap.list_boyfriend_icon_10,
        R.mipmap.list_boyfriend_icon_11,
        R.mipmap.list_boyfriend_icon_12,
        R.mipmap.list_boyfriend_icon_13,
        R.mipmap.list_boyfriend_icon_14
    )

    // 女友图片资源
    private val girlfriendImageResIds = listOf(
        R.mipmap.list_girlfriend_icon_1,
        R.mipmap.list_girlfriend_icon_2,
        R.mipmap.list_girlfriend_icon_3,
        R.mipmap.list_girlfriend_icon_4,
        R.mipmap.list_girlfriend_icon_5,
        R.mipmap.list_girlfriend_icon_6,
        R.mipmap.list_girlfriend_icon_7,
        R.mipmap.list_girlfriend_icon_8,
        R.mipmap.list_girlfriend_icon_9,
        R.mipmap.list_girlfriend_icon_10,
        R.mipmap.list_girlfriend_icon_11,
        R.mipmap.list_girlfriend_icon_12,
        R.mipmap.list_girlfriend_icon_13,
        R.mipmap.list_girlfriend_icon_14
    )

    /**
     * Sets up the adapter's entry animation, then chooses the image list, title and profileGender
     * from gender.
     */
    private fun initRv() {
        // The animation is configured before initCharacterList loads the list, so the first tiles
        // shown already slide in from the left.
        mViewModel.mAdapter.animationEnable = true
        mViewModel.mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)

        // Example: with gender 1 the else branch runs, showing boyfriend images and the title
        // "男朋友" and setting profileGender to 0. A tap on position 0 then opens 控制欲男友. Any nonzero
        // gender, not only 1, takes the else branch.
        if (gender == 0) {
            // The image list and the profileGender value set two lines later must describe the same
            // gender. Otherwise a girlfriend picture would open a boyfriend chat.
            initCharacterList(girlfriendImageResIds)
            (fvbi(R.id.tv_title) as TextView).text = "女朋友"
            profileGender = 1
        } else {
            initCharacterList(boyfriendImageResIds)
            (fvbi(R.id.tv_title) as TextView).text = "男朋友"
            profileGender = 0
        }
    }



    /**
     * The layout id returned here is the one the binding type is generated from, so the two must
     * change together.
     */
    override fun setLayout(): Int {
        return R.layout.activity_chat_list
    }

}
