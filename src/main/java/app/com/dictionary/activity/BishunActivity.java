/*
 * Stroke-order screen: a four-column grid of common characters below a header showing a current
 * character, plus a ChineseCharacterView that animates the strokes of the chosen character.
 * Tapping a grid item, tapping the header character, or entering one character in the input dialog
 * all lead to showCharacter, which looks the character up in the CharacterDataSource singleton and
 * either hands its strokes and medians to the view or shows a toast. Half a second after setup the
 * view shows a default character. The header text changes only through the dialog; grid taps
 * animate a character without updating it.
 */
package app.com.dictionary.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chinese.dictionary.R;

import app.com.dictionary.ad.AdActivity;
import app.com.dictionary.adapter.HomeAdapter;
import app.com.dictionary.decoration.GridSpaceItemDecoration;
import quanonia.com.bmtxhlsje.entity.FontStrokeDataBean;
import app.com.dictionary.lz.ChineseCharacterView;
import app.com.dictionary.lz.CharacterDataSource;

/**
 * 笔顺页
 **/
public class BishunActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.mChineseCharacterView)
    ChineseCharacterView mChineseCharacterView;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Header label holding the character the dialog last accepted; tapping it replays that
     * character.
     */
    private TextView charTextView;
    private HomeAdapter adapter;
    /**
     * Backing list for the grid, filled by loadCharList.
     */
    private List<String> charList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.bishun;
    }

    @Override
    protected void initView() {
        topBar.setTitle("汉字笔顺");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new HomeAdapter();
        // Inflated with no parent; the adapter places it as the grid's header row.
        View head = LayoutInflater.from(activity).inflate(R.layout.home_head, null, false);
        charTextView = head.findViewById(R.id.tvChar);
        charTextView.setOnClickListener(this::onCharTextClick);
        head.findViewById(R.id.changeChar).setOnClickListener(this::onChangeCharClick);
        adapter.addHeaderView(head);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.addItemDecoration(new GridSpaceItemDecoration(1, 10, 10));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadCharList();
        // The default character is drawn 500 ms later through the top bar's message queue, not
        // during initView itself.
        topBar.postDelayed(this::showDefaultChar, 500);
    }


    private void showInputDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("请输入汉字");
        builder.setPlaceholder("在此输入");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Empty input just closes the dialog, while more than one char keeps it open with
                // a toast. length() counts UTF-16 units, so a character outside the basic plane,
                // with length 2, is rejected as well.
                String key = builder.getEditText().getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    if (key.length() > 1) {
                        Toast.makeText(activity, "最多输入一个汉字", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        charTextView.setText(key);
                        showCharacter(key);
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    private void showCharacter(String key) {
        // findCharacter returns null for characters the data source lacks; then only a toast
        // naming the character is shown and the view keeps its previous drawing.
        FontStrokeDataBean dataBean = CharacterDataSource.getInstance().findCharacter(key);
        if (dataBean != null) {
            mChineseCharacterView.setStrokes(dataBean.getStrokes());
            mChineseCharacterView.setMedians(dataBean.getMedians());
            mChineseCharacterView.setAnimate(Boolean.TRUE);
        } else {
            Toast.makeText(activity, String.format("很抱歉，%s暂时还不会写", key), Toast.LENGTH_SHORT).show();
        }
    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * Replays whichever character the header currently shows.
     */
    private void onCharTextClick(View v) {
        showCharacter(charTextView.getText().toString());
    }

    private void onChangeCharClick(View v) {
        showInputDialog();
    }

    /**
     * The item is read through this.adapter, the field, rather than through the listener's adapter
     * parameter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showCharacter(this.adapter.getItem(position));
    }


    private void showDefaultChar() {
        showCharacter("汉");
    }

    /**
     * Characters are joined with '-' so split yields one string per character in order; the string
     * has no leading or trailing dash, so no empty entries appear.
     */
    private void loadCharList() {
        String chars = "的-一-是-在-不-了-有-和-人-这-中-大-为-上" +
                "-个-国-我-以-要-他-时-来-用-们-生-到-作-地" +
                "-于-出-就-分-对-成-会-可-主-发-年-动-同-工" +
                "-也-能-下-过-子-说-产-种-面-而-方-后-多-定" +
                "-行-学-法-所-民-得-经-十-三-之-进-着-等-部" +
                "-度-家-电-力-里-如-水-化-高-自-二-理-起-小" +
                "-物-现-实-加-量-都-两-体-制-机-当-使-点-从" +
                "-业-本-去-把-性-好-应-开-它-合-还-因-由-其" +
                "-些-然-前-外-天-政-四-日-那-社-义-事-平-形" +
                "-相-全-表-间-样-与-关-各-重-新-线-内-数-正" +
                "-心-反-你-明-看-原-又-么-利-比-或-但-质-气" +
                "-第-向-道-命-此-变-条-只-没-结-解-问-意-建" +
                "-月-公-无-系-军-很-情-者-最-立-代-想-已-通" +
                "-并-提-直-题-党-程-展-五-果-料-象-员-革-位" +
                "-入-常-文-总-次-品-式-活-设-及-管-特-件-长" +
                "-求-老-头-基-资-边-流-路-级-少-图-山-统-接" +
                "-知-较-将-组-见-计-别-她-手-角-期-根-论-运" +
                "-农-指-几-九-区-强-放-决-西-被-干-做-必-战" +
                "-先-回-则-任-取-据-处-队-南-给-色-光-门-即" +
                "-保-治-北-造-百-规-热-领-七-海-口-东-导-器" +
                "-压-志-世-金-增-争-济-阶-油-思-术-极-交-受" +
                "-联-什-认-六-共-权-收-证-改-清-己-美-再-采" +
                "-转-更-单-风-切-打-白-教-速-花-带-安-场-身" +
                "-车-例-真-务-具-万-每-目-至-达-走-积-示-议" +
                "-声-报-斗-完-类-八-离-华-名-确-才-科-张-信" +
                "-马-节-话-米-整-空-元-况-今-集-温-传-土-许" +
                "-步-群-广-石-记-需-段-研-界-拉-林-律-叫-且" +
                "-究-观-越-织-装-影-算-低-持-音-众-书-布-复" +
                "-容-儿-须-际-商-非-验-连-断-深-难-近-矿-千" +
                "-周-委-素-技-备-半-办-青-省-列-习-响-约-支" +
                "-般-史-感-劳-便-团-往-酸-历-市-克-何-除-消" +
                "-构-府-称-太-准-精-值-号-率-族-维-划-选-标" +
                "-写-存-候-毛-亲-快-效-斯-院-查-江-型-眼-王" +
                "-按-格-养-易-置-派-层-片-始-却-专-状-育-厂" +
                "-京-识-适-属-圆-包-火-住-调-满-县-局-照-参" +
                "-红-细-引-听-该-铁-价-严-龙-飞";
        // addAll appends, so calling this method a second time would list every character twice.
        charList.addAll(Arrays.asList(chars.split("-")));
        // The filled list is handed to the adapter as its data.
        adapter.setList(charList);
    }
}
