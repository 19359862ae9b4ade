/*
 * Gates entry to the game behind a one-time privacy consent. On start the activity reads a boolean
 * "permit" flag from the "Data" preferences file. If the flag is already true it goes straight to
 * the waiting step; otherwise it shows a PrivacyWindow whose buttons either quit the app, store
 * the flag and continue, or open a dialog with the full policy rendered from HTML. The waiting
 * step polls Util.isInit on a java.util.Timer every 100 ms, and once it is true it adds this
 * activity to MainActivity.activities and starts LoginActivity. Every poll shares one Timer, which
 * is cancelled either when navigation happens or when the activity turns out to be destroyed.
 */
package com.mitavo.ridiculousfreekick;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The consent flag written in ConfirmClick is what lets later launches skip the window. The
 * preferences file name and key used in onCreate and in ConfirmClick must therefore stay
 * identical, or consent will be asked for on every launch.
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Short consent summary passed to the window through setPrivacy. It asks the user to read the
     * user agreement and privacy policy and to press 同意 to accept. It is plain text with \n line
     * breaks, not HTML, unlike the full policy that PrivateContent renders.
     */
    String msg = "欢迎您使用本游戏产品！我们非常重视保护您的个人信息和隐私。您可以通过下述《隐私政策》了解我们收集、使用、存储用户个人信息的情况，以及您所享有的相关权利。请您仔细阅读并充分理解相关内容：\n1.为向您提供游戏服务，我们将依据《隐私政策》收集、使用、存储必要的信息。\n2.基于您的明示授权，我们可能会申请开启您的网络、访问存储空间、位置的设备权限，您有权拒绝或取消授权。\n3.您可以访问、更正、删除您的个人信息，还可以撤回授权同意、注销账号、投诉举报以及调整其他隐私设置。\n4.我们已采取符合业界标准的安全防护措施保护您的个人信息。\n5.如您是未成年人，请您和您的监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供个人信息。\n请您阅读完整版游戏产品的《 用户协议 》及《 隐私政策 》了解详细信息。\n如您同意《用户协议》及《隐私政策》，请您点击“同意”开始使用我们的产品和服务，我们将尽全力保护您的个人信息安全。";
    /**
     * One Timer per activity instance. Constructing it starts the Timer's own background thread,
     * which stays alive until cancel() is called. Every poll from GotoScene is queued on this same
     * Timer, and after cancel() the Timer rejects new tasks with IllegalStateException, so
     * GotoScene must not run again once either cancel in it has happened.
     */
    private Timer timer=new Timer();
    /**
     * Sets the layout first, then picks the route from the stored consent flag. A missing file or
     * key reads as false, the default passed to getBoolean, so a fresh install always gets the
     * consent window. Only a completed ConfirmClick makes the flag true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set on both branches, so activity_privacy is what sits behind the consent
        // window and what shows while the activity waits for Util.isInit.
        setContentView(R.layout.activity_privacy);
        // MODE_PRIVATE keeps the file readable only by this app. The name "Data" must match the
        // one ConfirmClick writes to, or the saved flag lands in a file this line never reads.
        SharedPreferences prefs = getSharedPreferences("Data",MODE_PRIVATE);
        // Example: on first launch there is no "permit" key, so this reads false and
        // ShowPrivateDialog runs. After the user taps 同意 and later relaunches, it reads true and
        // GotoScene runs with no window at all.
        if(prefs.getBoolean("permit",false)){
            // Consent was given on an earlier launch: skip the window and start polling for
            // Util.isInit at once.
            GotoScene();
        }else{
            // No consent yet: nothing moves forward until the user taps the confirm button in the
            // window.
            ShowPrivateDialog();
        }

    }

    /**
     * Builds and shows the consent window. Each setter's result is used for the next call, so the
     * whole setup is one chain, and Create(this) comes last, after the title, text, labels, number
     * pairs and listener are all set. The listener is an anonymous inner class, so its methods can
     * call this activity's methods directly and reach the activity as PrivacyActivity.this.
     */
    private void ShowPrivateDialog(){

        PrivacyWindow window = new PrivacyWindow();
        // The confirm label 同意 is the same word msg tells the user to press, so the two should be
        // changed together. The cancel label reads as quitting the app, which matches what
        // cancelClick does.
        window.setTitle("温馨提示")
                .setPrivacy(msg)
                .setCancel("退出应用")
                .setConfirm("同意")
                .setAgreementPos(340,348)
                .setPrivacyPos(349,357)
                .setPrivacyEvent(new PrivacyWindow.EventListener() {
                    // Declining consent leaves the app rather than just closing this screen. The
                    // permit flag is not written on this path, so the window appears again on the
                    // next launch.
                    @Override
                    public void cancelClick() {
                        // finishAffinity finishes this activity and the activities below it in the
                        // current task that share its affinity, not just this one screen.
                        finishAffinity();
                    }

                    // Stores consent, then starts the polling step. The flag is written before
                    // GotoScene is called, so consent is recorded even if the user leaves during
                    // the wait and the app is later restarted.
                    @Override
                    public void ConfirmClick() {
                        // Same file name and mode that onCreate reads, which is what makes the
                        // stored flag visible on the next launch.
                        SharedPreferences prefs = getSharedPreferences("Data",MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // The key "permit" must match the key onCreate checks; with any other key
                        // the stored value would never be found.
                        editor.putBoolean("permit",true);
                        // commit writes synchronously, unlike apply, so the value is on disk
                        // before GotoScene runs. The boolean it returns, which reports whether the
                        // write succeeded, is not checked.
                        editor.commit();
                        // If ConfirmClick were called twice, two polls would be queued on the same
                        // Timer. Tasks run one at a time on the Timer's thread, and the first one
                        // that sees Util.isInit true cancels the Timer, which drops the other
                        // queued task. LoginActivity is therefore started once.
                        GotoScene();
                    }

                    // The agreement link and the privacy link open the same full-policy dialog;
                    // this class holds no separate user-agreement text.
                    @Override
                    public void agreementClick() {
                        // PrivacyActivity.this is needed here because a plain this inside the
                        // listener would be the listener object, not a Context.
                        PrivateContent(PrivacyActivity.this);
                    }

                    // Same behaviour as agreementClick: both links lead to PrivateContent.
                    @Override
                    public void privacyClick() {
                        PrivateContent(PrivacyActivity.this);
                    }
                })
                .Create(this);
    }

    /**
     * Shows the full policy in a dialog. It is static and takes a Context, so it uses no instance
     * state. An AlertDialog needs a themed activity context rather than the application context,
     * and both callers pass the activity. Every call inflates a new view and builds a new dialog;
     * nothing is cached between calls.
     */
    public static void PrivateContent(Context context){
        // Inflated with a null root and attachToRoot false, so no parent applies the layout params
        // of privacy_view's root element here. The dialog supplies the container once the view is
        // passed to setView.
        View privacyView = LayoutInflater.from(context).inflate(R.layout.privacy_view,null,false);
        // privacy_view must contain a TextView with the id content. If it does not, findViewById
        // returns null and the setText call below throws NullPointerException.
        TextView content = privacyView.findViewById(R.id.content);
        // The HTML form is used because it keeps the bold headings, line breaks and links that
        // plain text would lose.
        // fromHtml turns the br, b and a tags into line breaks, bold spans and URL spans. Tags it
        // does not support are dropped rather than shown as text.
        content.setText(Html.fromHtml(privacyHtml_VoodooCN()));
        // The builder uses the same context as the inflater, so the dialog and the inflated view
        // share that context's theme.
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setView(privacyView);
        // No buttons are set, so the user closes the dialog by cancelling it, which the Builder
        // allows by default.
        AlertDialog dialog=builder.create();
        // show() puts the dialog on screen on top of the consent window, which stays in place
        // underneath.
        dialog.show();
    }

    // Checks every 100 ms until Util is initialised, then opens the login screen.
    private void GotoScene(){
        // schedule with a delay runs the task once, 100 ms later, on the Timer's background
        // thread, not the UI thread. Repetition comes from run() calling GotoScene again, so the
        // gap between checks is 100 ms plus the time each check takes. Example: if Util.isInit
        // becomes true 250 ms after the first call, checks run at about 100, 200 and 300 ms, and
        // the third one navigates.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked before Util.isInit, so a destroyed activity neither registers itself nor
                // starts LoginActivity. isDestroyed() turns true once onDestroy has been called.
                if (isDestroyed()){
                    // The screen is gone: stop checking and let the Timer thread end.
                    timer.cancel();
                } else if (Util.isInit){
                    // The activity is added to MainActivity.activities before the next screen
                    // starts. It is not finished here, so it stays in the back stack under
                    // LoginActivity.
                    MainActivity.activities.add(PrivacyActivity.this);
                    // Explicit intent to LoginActivity, built with this activity as the context;
                    // no extras are passed.
                    Intent intent = new Intent(PrivacyActivity.this, LoginActivity.class);
                    Util.print("隐私页面转开屏页面");
                    startActivity(intent);
                    // Called from inside a running task, so this is the last execution the Timer
                    // performs. Any other queued poll is dropped and the Timer's thread ends. It
                    // comes after startActivity, so navigation has already been requested when the
                    // Timer stops.
                    timer.cancel();
                } else {
                    // Not ready yet: queue another 100 ms check. This repeats with no upper limit
                    // until Util.isInit becomes true or the activity is destroyed.
                    GotoScene();
                }
            }
        },100);
    }

    /**
     * Builds the full policy as one HTML string, which PrivateContent hands to Html.fromHtml.
     * Every heading and every bullet mark "• " is wrapped in b tags, paragraphs are separated by
     * two br tags, and each partner entry is a name followed by an a tag whose text repeats its
     * href. The string is assembled again on each call.
     */
    private static final String privacyHtml_VoodooCN(){
        // Opens with a br, the last-updated line, then three br tags that give the blank space
        // before the first bold heading. The rest of the text relies on the same br and b pattern.
        String content = "<br>"
                + "Last updated December, 1st 2021"
                + "<br>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 是一家国际娱乐公司，专门从事手机游戏和应用程序的出版。 "
                + "</b>"
                + "<br>"
                + "<br>"
                + "本政策旨在向您提供所有重要信息和解释，说明"
                + "<b>"
                + "当您使用我们的应用程序或浏览我们的网站时，Quillfen 如何以及为什么会收集和处理您的某些数据"
                + "</b>"
                + "。本隐私政策规定并详细说明了 Quillfen 适用于我们收集和处理数据的主要原则："
                + "<br>"
                + "<br>"
                + "(i) 开发、出版和货币化移动游戏和应用程序 (“Quillfen Apps and Games”)，以及"
                + "<br>"
                + "(ii) 运行我们的公司网站 (“Quillfen.example”)。"
                + "<br>"
                + "<br>"
                + "本政策还旨在"
                + "<b>"
                + "提醒您自己的权利，并为您提供行使这些权利所需的所有要素"
                + "</b>"
                + "。"
                + "<br>"
                + "<br>"
                + "如果您对本政策或我们的一般隐私和数据保护做法有任何疑问，请按本政策的联系部分中所示，"
                + "<b>"
                + "随时联系 Quillfen 数据保护专员"
                + "</b>"
                + "。 "
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 应用程序和游戏"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 为什么要从其应用程序和游戏中收集数据？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "当您安装和使用 Quillfen 移动应用程序时，我们可以出于不同的合法目的收集和处理您的一些数据。"
                + "<br>"
                + "<br>"
                + "下面是关于 Quillfen 收集数据的原因以及 Quillfen 在每一种情况下所依赖的法律依据的解释。"
                + " "
                + "<br>"
                + "<br>"
                + "Quillfen 收集数据："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• 为您提供您所要求的服务"
                + "</b>"
                + "<br>"
                + "<br>"
                + "（例如，知道您已完成第一个级别，以便进入第二个级别）"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "法律依据–此类数据处理对于所要求的服务是严格必要的"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• 运行分析并了解用户如何与我们的产品和服务交互，以便直接或通过第三方合作伙伴持续改进"
                + "</b>"
                + "<br>"
                + "<br>"
                + "（例如识别某项功能很令用户心烦或者某个级别对大多数玩家来说太难）"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "第三方分析的法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Quillfen 仅在您通过我们的应用所包含的弹出通知明示同意后，与向 Quillfen 提供分析服务的第三方合作伙伴共享通过 Quillfen 应用收集的个人数据。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "第一方分析的法律依据-合法利益。Quillfen 收集用户数据，用于其自身的内部分析工具。数据仅用于 Quillfen 分析工具，不会与任何第三方共享。这种数据处理是基于 Quillfen 的合法权益。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• 根据用户的偏好和兴趣提供量身定制的广告"
                + "</b>"
                + "<br>"
                + "<br>"
                + "并允许 Quillfen 继续提供免费服务和产品"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Quillfen 仅在您通过我们的应用所包含的弹出通知明示同意后，处理或分享通过 Quillfen 应用收集的个人数据使其用于个性化广告目的。"
                + "<br>"
                + "<br>"
                + "对于依赖用户同意的所有数据处理活动，您可以随时从我们各种应用程序的“设置”页面撤回同意。"
                + "<br>"
                + "<br>"
                + "请注意，如果您撤销同意，或者您最初拒绝同意，您仍将获得广告服务，但这可能与您不太相关，因为它不是根据您的兴趣量身定制的。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 从其应用程序和游戏中收集了哪些数据？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "对于上面列出的所有目的，Quillfen 收集的数据仅限于："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "您正在使用的应用程序"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "您的 IP 地址"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "您的移动广告 ID（Apple IDFA 或 Google AAID -这是由移动操作系统开发的技术标识符，用于广告目的，它仍在您的控制之下，并且可通过您的设备设置随时重置或清除）"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "关于您使用的设备和连接的技术信息（用户代理、连接类型、时间戳）"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "与您在我们的应用程序上的活动有关的数据，尤其是您与我们的应用程序交互的方式（例如，您使用我们的应用程序的方式和时间），以及与我们的应用程序中的广告（例如，广告数量、潜在的点击量）"
                + "<br>"
                + "<br>"
                + "<b>"
                + "与谁共享您的数据以及为什么？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "在适用法律和法规可能要求收集用户同意的国家，未经您事先同意，Quillfen 不会与第三方分享您的个人数据。 "
                + "<br>"
                + "<br>"
                + "当您同意为广告和分析目的收集数据时，我们可能会与以下类别的接收者共享上述数据："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• 广告合作伙伴："
                + "</b>"
                + "使我们能够将应用的广告库存货币化，并为用户提供免费的产品和服务。"
                + "<br>"
                + "<br>"
                + "这些合作伙伴通常通过自己的工具（软件开发套件或“SDK”）收集数据。您将看到我们的合作伙伴通过我们的应用程序实施广告 SDK 及其服务的隐私政策的列表，其中描述了他们的做法，并允许您在下文中直接向他们行使您的权利："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "AdColony -"
                + "<a href='https://www.adcolony.com/privacy-policy/'>https://www.adcolony.com/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "AppLovin -"
                + "<a href='https://www.applovin.com/privacy/'>https://www.applovin.com/privacy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Chartboost -"
                + "<a href='https://answers.chartboost.com/en-us/articles/200780269'>https://answers.chartboost.com/en-us/articles/200780269"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Facebook -"
                + "<a href='https://www.facebook.com/about/privacy'>https://www.facebook.com/about/privacy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Fyber -"
                + "<a href='https://www.fyber.com/privacy-policy/'>https://www.fyber.com/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Google AdMob -"
                + "<a href='https://policies.google.com/privacy?hl=en '>https://policies.google.com/privacy?hl=en "
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "InMobi -"
                + "<a href='https://www.inmobi.com/privacy-policy/'>https://www.inmobi.com/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "IronSource -"
                + "<a href='https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/'>https://developers.ironsrc.com/ironsour ce-mobile/air/ironsource-mobile-privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Mintegral -"
                + "<a href='https://www.mintegral.com/en/privacy/'>https://www.mintegral.com/en/privacy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Mopub -"
                + "<a href='https://www.mopub.com/en/legal/privacy'>https://www.mopub.com/en/legal/privacy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Ogury -"
                + "<a href='https://ogury.com/privacy-policy/'>https://ogury.com/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Pangle -"
                + "<a href='https://www.pangleglobal.com/privacy'>https://www.pangleglobal.com/privacy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Snap -"
                + "<a href='https://snap.com/en-US/privacy/privacy-center'>https://snap.com/en-US/privacy/privacy-center"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Tapjoy -"
                + "<a href='https://www.tapjoy.com/legal/tapjoy-users/#privacy-policy'>https://www.tapjoy.com/legal/tapjoy-users/#privacy-policy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Unity Ads -"
                + "<a href='https://unity3d.com/legal/privacy-policy'>https://unity3d.com/legal/privacy-policy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Verizon Media -"
                + "<a href='https://www.verizonmedia.com/policies/xw/en/verizonmedia/privacy/intl/index.html'>https://www.verizonmedia.com/policies/xw/en/verizonmedia/privacy/intl/index.html"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Vungle -"
                + "<a href='https://vungle.com/privacy/'>https://vungle.com/privacy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "分析型公司："
                + "</b>"
                + "为我们提供工具和技术，使我们更好地了解用户如何与我们的服务交互，并帮助我们改进服务。这些合作伙伴通常也通过他们自己的 SDK 收集数据。以下是我们通过应用程序实施分析 SDK 的合作伙伴列表："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Adjust -"
                + "<a href='https://www.adjust.com/terms/privacy-policy/'>https://www.adjust.com/terms/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "GameAnalytics -"
                + "<a href='https://policies.google.com/privacy'>https://policies.google.com/privacy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Google Analytics -"
                + "<a href='https://policies.google.com/privacy'>https://policies.google.com/privacy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Mixpanel -"
                + "<a href='https://mixpanel.com/legal/privacy-policy/'>https://mixpanel.com/legal/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Singular -"
                + "<a href='https://www.singular.net/privacy-policy/'>https://www.singular.net/privacy-policy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Tenjin -"
                + "<a href='https://www.tenjin.io/privacy/'>https://www.tenjin.io/privacy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "权限："
                + "</b>"
                + "仅在适用法律和法规要求我们遵守的范围内。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 网站"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 为何从其网站收集数据？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "与大多数网站一样，当您浏览 quillfen.example 时，会自动收集有关您的连接和设备的某些信息以便网站正常运行。 "
                + "<br>"
                + "<br>"
                + "Quillfen 及其合作伙伴也使用 Cookie 和类似技术来分析用户如何与我们的服务互动并管理网站。Cookie 是存储在浏览器上的小型文本文件，允许收集与网站导航相关的非个人身份信息。 "
                + "<br>"
                + "<br>"
                + "您可以控制浏览器设置中 Cookie 的使用，但如果您选择禁用 Cookie，可能会影响某些网站的功能。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 从其网站收集了哪些数据？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "出于上述目的，Quillfen 及其合作伙伴收集的数据仅限于："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "浏览活动以及与网站内容和服务的互动。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "匿名 IP 地址和与您的浏览器和/或设备（用户代理）相关的技术信息。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "当您与 Quillfen 联系时，您自愿提供给我们的信息。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "分析和第三方 Cookie"
                + "</b>"
                + "<br>"
                + "<br>"
                + "Quillfen 使用 Google Analytics 收集与我们网站上的网络流量相关的信息。这项服务使我们能够衡量我们网站的表现和正常运作，并为您提供更好的体验。Quillfen 确保以此等方式对该工具进行配置，使为此目的收集的信息匿名，不允许识别我们网站的任何最终用户。"
                + "<br>"
                + "<br>"
                + "有关这些分析服务数据保护和隐私方面的更多信息，您可以参阅可访问的 Google 特定政策："
                + "<a href='https：//policies.google.com/privacy？hl=fr'>https：//policies.google.com/privacy？hl=fr"
                + "</a>"
                + "并选择退出 Google Analytics 数据收集："
                + "<a href='https：//tools.google.com/dlpage/gaoptout'>https：//tools.google.com/dlpage/gaoptout"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "社交网络和其他沟通工具"
                + "</b>"
                + "<br>"
                + "<br>"
                + "我们的网站还提供通讯工具，允许用户在社交网络上分享内容。当您与这些社交媒体小部件或“共享按钮”互动时，这些社交网络公司可能会收集有关您和/或您的设备和连接的信息。您与这些服务的互动受提供这些服务公司各自隐私政策的约束。有关这些公司数据保护和隐私做法的更多信息，您可以参阅下列具体政策："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Facebook:"
                + "<a href='https://www.facebook.com/about/privacy/'>https://www.facebook.com/about/privacy/"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "Linkedin:"
                + "<a href='https://www.linkedin.com/legal/privacy-policy'>https://www.linkedin.com/legal/privacy-policy"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "安全和其他重要信息"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 保存数据多久？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "Quillfen 根据本政策所述目的收集、接收和处理的个人数据"
                + "<b>"
                + "保存期限不得超过必要的期限。 "
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "Quillfen 保留用户级别数据的时间不超过 13 个月"
                + "</b>"
                + "，但根据我们的监管数据保护权限的指导原则为"
                + "<b>"
                + "第一方分析工具收集的数据可高达 25 个月的除外。"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "儿童数据"
                + "</b>"
                + "<br>"
                + "<br>"
                + "Quillfen"
                + "<b>"
                + "绝不会"
                + "</b>"
                + "有意或自愿"
                + "<b>"
                + "收集有关 16 岁以下儿童的任何个人数据。"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "国际转帐"
                + "</b>"
                + "<br>"
                + "<br>"
                + "本政策中提到的一些合作伙伴和处理者位于欧盟之外。"
                + "<br>"
                + "<br>"
                + "在这种情况下，我们确保："
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "个人数据被传输到被确认可提供同等保护级别的国家或者，"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "对于在欧洲委员会承认具有足够保护水平的国家以外传输的个人数据，使用任何提供适当担保的，相关法规对此作出规定的机制，尤其是采用欧洲委员会的标准合同条款。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "你有什么权利？"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "同意撤回和退出出售信息"
                + "</b>"
                + "<br>"
                + "<br>"
                + "您可以随时从 Quillfen 移动游戏和应用程序中提供的隐私设置更改您的同意状态。 "
                + "<br>"
                + "<br>"
                + "请注意，如果"
                + "<b>"
                + " Quillfen 不出售其用户的个人信息"
                + "</b>"
                + "，我们可能会与第三方（例如分析和广告公司）共享这些信息，以便改善和个性化您的体验，并调整我们服务的内容和广告。 "
                + "<br>"
                + "<br>"
                + "调整您在 Quillfen 应用和游戏中的同意设置，将允许您"
                + "<b>"
                + "阻止出于上述目的收集数据"
                + "</b>"
                + "，并实际上"
                + "<b>"
                + "阻止与我们的分析和/或广告合作伙伴共享信息。"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "访问权"
                + "</b>"
                + "<br>"
                + "<br>"
                + "应要求，Quillfen 将向您提供我们是否持有您的个人信息的信息。您可以直接通过 Quillfen 移动应用程序访问或要求删除您的个人信息，也可以按照下面“联系人”部分所示联系 Quillfen 数据官员。我们将在合理的时间内回复您的要求。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "纠正和清除"
                + "</b>"
                + "<br>"
                + "<br>"
                + "您可以要求 Quillfen 纠正有关您的不准确个人资料，以及填写不完整的个人资料。如果 Quillfen 不再需要保留这些数据，您也可以要求 Quillfen 删除您的个人数据。"
                + "<br>"
                + "<br>"
                + "为了删除或使您的数据无法访问，您可以： "
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "如果您选择启用“限制广告跟踪”选项，重置您的移动广告标识符（iOS 上的 IDFA、Androïd 上的 GAAID）或在设备设置中激活“限制广告跟踪”，使以前收集的数据无法再链接到您或您的设备，并限制进一步的数据收集"
                + "<br>"
                + "<br>"
                + "<b>"
                + "• "
                + "</b>"
                + "联系 Quillfen 数据保护官员（如下面“联系人”部分所示），以便将 Quillfen 先前收集的关于您和/或您设备的数据永久删除或匿名"
                + "<br>"
                + "<br>"
                + "<b>"
                + "便携性"
                + "</b>"
                + "<br>"
                + "<br>"
                + "根据请求，Quillfen 将向您提供您提供给我们的个人数据，如果可能，当处理基于同意或合同时，Quillfen 将以便携式格式将这些信息直接传输给您选择的其他数据控制者。"
                + "<br>"
                + "<br>"
                + "<b>"
                + "提出申诉的权利"
                + "</b>"
                + "<br>"
                + "<br>"
                + "您可以向资料保护机构提出投诉。Quillfen 是一家法国公司，我们的监管机构设在法国：CNIL"
                + "<a href='http://www.cnil.fr/'>www.cnil.fr"
                + "</a>"
                + "<br>"
                + "<br>"
                + "<b>"
                + "联系人"
                + "</b>"
                + "<br>"
                + "<br>"
                + "<a href='dpo@quillfen.example'>dpo@quillfen.example"
                + "</a>"
                + "<br>"
                + "<br>";
        // The concatenated text is returned without any escaping, so a literal < or & added to the
        // text would be read as markup by fromHtml.
        return content;
    }

    /**
     * Plain-text counterpart of privacyHtml_VoodooCN, with the same sections in the same order. It
     * uses \n and \n\n instead of br tags and has no bold. Each partner URL sits on its own line
     * after the name instead of inside an a tag, so it carries no link spans.
     */
    private static final String privacyText_VoodooCN(){
        // Earlier paragraphs end with a single \n and later ones with \n\n, so the spacing between
        // paragraphs is not the same through the whole text.
        String content = "Quillfen 是一家国际娱乐公司，专门从事手机游戏和应用程序的出版。 \n"
                + "本政策旨在向您提供所有重要信息和解释，说明当您使用我们的应用程序或浏览我们的网站时，Quillfen 如何以及为什么会收集和处理您的某些数据。本隐私政策规定并详细说明了 Quillfen 适用于我们收集和处理数据的主要原则：\n"
                + "(i) 开发、出版和货币化移动游戏和应用程序 (“Quillfen Apps and Games”)，以及\n"
                + "(ii) 运行我们的公司网站 (“Quillfen.example”)。\n"
                + "本政策还旨在提醒您自己的权利，并为您提供行使这些权利所需的所有要素。\n"
                + "如果您对本政策或我们的一般隐私和数据保护做法有任何疑问，请按本政策的联系部分中所示，随时联系 Quillfen 数据保护专员。 \n"
                + "Quillfen 应用程序和游戏\n"
                + "Quillfen 为什么要从其应用程序和游戏中收集数据？\n"
                + "当您安装和使用 Quillfen 移动应用程序时，我们可以出于不同的合法目的收集和处理您的一些数据。\n"
                + "下面是关于 Quillfen 收集数据的原因以及 Quillfen 在每一种情况下所依赖的法律依据的解释。 \n"
                + "Quillfen 收集数据：\n"
                + "为您提供您所要求的服务\n"
                + "（例如，知道您已完成第一个级别，以便进入第二个级别）\n"
                + "法律依据–此类数据处理对于所要求的服务是严格必要的\n"
                + "运行分析并了解用户如何与我们的产品和服务交互，以便直接或通过第三方合作伙伴持续改进\n"
                + "（例如识别某项功能很令用户心烦或者某个级别对大多数玩家来说太难）\n"
                + "第三方分析的法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Quillfen 仅在您通过我们的应用所包含的弹出通知明示同意后，与向 Quillfen 提供分析服务的第三方合作伙伴共享通过 Quillfen 应用收集的个人数据。\n"
                + "第一方分析的法律依据-合法利益。Quillfen 收集用户数据，用于其自身的内部分析工具。数据仅用于 Quillfen 分析工具，不会与任何第三方共享。这种数据处理是基于 Quillfen 的合法权益。\n\n"
                + "根据用户的偏好和兴趣提供量身定制的广告\n\n"
                + "并允许 Quillfen 继续提供免费服务和产品\n\n"
                + "法律依据-明示同意。在适用法律和法规可能要求收集用户同意的国家，Quillfen 仅在您通过我们的应用所包含的弹出通知明示同意后，处理或分享通过 Quillfen 应用收集的个人数据使其用于个性化广告目的。\n\n"
                + "对于依赖用户同意的所有数据处理活动，您可以随时从我们各种应用程序的“设置”页面撤回同意。\n\n"
                + "请注意，如果您撤销同意，或者您最初拒绝同意，您仍将获得广告服务，但这可能与您不太相关，因为它不是根据您的兴趣量身定制的。\n\n"
                + "Quillfen 从其应用程序和游戏中收集了哪些数据？\n\n"
                + "对于上面列出的所有目的，Quillfen 收集的数据仅限于：\n\n"
                + "您正在使用的应用程序\n\n"
                + "您的 IP 地址\n\n"
                + "您的移动广告 ID（Apple IDFA 或 Google AAID -这是由移动操作系统开发的技术标识符，用于广告目的，它仍在您的控制之下，并且可通过您的设备设置随时重置或清除）\n\n"
                + "关于您使用的设备和连接的技术信息（用户代理、连接类型、时间戳）\n\n"
                + "与您在我们的应用程序上的活动有关的数据，尤其是您与我们的应用程序交互的方式（例如，您使用我们的应用程序的方式和时间），以及与我们的应用程序中的广告（例如，广告数量、潜在的点击量）\n\n"
                + "与谁共享您的数据以及为什么？\n\n"
                + "在适用法律和法规可能要求收集用户同意的国家，未经您事先同意，Quillfen 不会与第三方分享您的个人数据。 \n\n"
                + "当您同意为广告和分析目的收集数据时，我们可能会与以下类别的接收者共享上述数据：\n\n"
                + "广告合作伙伴：使我们能够将应用的广告库存货币化，并为用户提供免费的产品和服务。\n\n"
                + "这些合作伙伴通常通过自己的工具（软件开发套件或“SDK”）收集数据。您将看到我们的合作伙伴通过我们的应用程序实施广告 SDK 及其服务的隐私政策的列表，其中描述了他们的做法，并允许您在下文中直接向他们行使您的权利：\n\n"
                + "AdColony -\n"
                + "https://www.adcolony.com/privacy-policy/\n\n"
                + "AppLovin -\n"
                + "https://www.applovin.com/privacy/\n\n"
                + "Chartboost -\n"
                + "https://answers.chartboost.com/en-us/articles/200780269\n\n"
                + "Facebook -\n"
                + "https://www.facebook.com/about/privacy\n\n"
                + "Fyber -\n"
                + "https://www.fyber.com/privacy-policy/\n\n"
                + "Google AdMob -\n"
                + "https://policies.google.com/privacy?hl=en\n"
                + " \n\n"
                + "InMobi -\n"
                + "https://www.inmobi.com/privacy-policy/\n\n"
                + "IronSource -\n"
                + "https://developers.ironsrc.com/ironsour ce-mobile/air/ironsource-mobile-privacy-policy/\n\n"
                + "Mintegral -\n"
                + "https://www.mintegral.com/en/privacy/\n\n"
                + "Mopub -\n"
                + "https://www.mopub.com/en/legal/privacy\n\n"
                + "Ogury -\n"
                + "https://ogury.com/privacy-policy/\n\n"
                + "Pangle -\n"
                + "https://www.pangleglobal.com/privacy\n\n"
                + "Snap -\n"
                + "https://snap.com/en-US/privacy/privacy-center\n\n"
                + "Tapjoy -\n"
                + "https://www.tapjoy.com/legal/tapjoy-users/#privacy-policy\n\n"
                + "Unity Ads -\n"
                + "https://unity3d.com/legal/privacy-policy\n\n"
                + "Verizon Media -\n"
                + "https://www.verizonmedia.com/policies/xw/ en/verizonmedia/privacy/intl/index.html\n\n"
                + "Vungle -\n"
                + "https://vungle.com/privacy/\n\n"
                + "分析型公司：为我们提供工具和技术，使我们更好地了解用户如何与我们的服务交互，并帮助我们改进服务。这些合作伙伴通常也通过他们自己的 SDK 收集数据。以下是我们通过应用程序实施分析 SDK 的合作伙伴列表：\n\n"
                + "Adjust -\n"
                + "https://www.adjust.com/terms/privacy-policy/\n\n"
                + "GameAnalytics -\n"
                + "https://policies.google.com/privacy\n\n"
                + "Google Analytics -\n"
                + "https://policies.google.com/privacy\n\n"
                + "Mixpanel -\n"
                + "https://mixpanel.com/legal/privacy-policy/\n\n"
                + "Singular -\n"
                + "https://www.singular.net/privacy-policy/\n\n"
                + "Tenjin -\n"
                + "https://www.tenjin.io/privacy/\n\n"
                + "权限：仅在适用法律和法规要求我们遵守的范围内。\n\n"
                + "Quillfen 网站\n\n"
                + "Quillfen 为何从其网站收集数据？\n\n"
                + "与大多数网站一样，当您浏览 quillfen.example 时，会自动收集有关您的连接和设备的某些信息以便网站正常运行。 \n\n"
                + "Quillfen 及其合作伙伴也使用 Cookie 和类似技术来分析用户如何与我们的服务互动并管理网站。Cookie 是存储在浏览器上的小型文本文件，允许收集与网站导航相关的非个人身份信息。 \n\n"
                + "您可以控制浏览器设置中 Cookie 的使用，但如果您选择禁用 Cookie，可能会影响某些网站的功能。\n\n"
                + "Quillfen 从其网站收集了哪些数据？\n\n"
                + "出于上述目的，Quillfen 及其合作伙伴收集的数据仅限于：\n\n"
                + "浏览活动以及与网站内容和服务的互动\n\n"
                + "匿名 IP 地址和与您的浏览器和/或设备（用户代理）相关的技术信息\n\n"
                + "当您与 Quillfen 联系时，您自愿提供给我们的信息\n\n"
                + "分析和第三方 Cookie\n\n"
                + "Quillfen 使用 Google Analytics 收集与我们网站上的网络流量相关的信息。这项服务使我们能够衡量我们网站的表现和正常运作，并为您提供更好的体验。Quillfen 确保以此等方式对该工具进行配置，使为此目的收集的信息匿名，不允许识别我们网站的任何最终用户。\n\n"
                + "有关这些分析服务数据保护和隐私方面的更多信息，您可以参阅可访问的 Google 特定政策：\n"
                + "https：//policies.google.com/privacy？hl=fr\n"
                + "并选择退出 Google Analytics 数据收集：\n"
                + "https：//tools.google.com/dlpage/gaoptout\n\n"
                + "社交网络和其他沟通工具\n\n"
                + "我们的网站还提供通讯工具，允许用户在社交网络上分享内容。当您与这些社交媒体小部件或“共享按钮”互动时，这些社交网络公司可能会收集有关您和/或您的设备和连接的信息。您与这些服务的互动受提供这些服务公司各自隐私政策的约束。有关这些公司数据保护和隐私做法的更多信息，您可以参阅下列具体政策：\n\n"
                + "Facebook:\n"
                + "https://www.facebook.com/about/privacy/\n\n"
                + "Linkedin:\n"
                + "https://www.linkedin.com/legal/privacy-policy\n\n"
                + "安全和其他重要信息\n\n"
                + "Quillfen 保存数据多久？\n\n"
                + "Quillfen 根据本政策所述目的收集、接收和处理的个人数据保存期限不得超过必要的期限。 \n\n"
                + "Quillfen 保留用户级别数据的时间不超过 13 个月，但根据我们的监管数据保护权限的指导原则为第一方分析工具收集的数据可高达 25 个月的除外。\n\n"
                + "儿童数据\n\n"
                + "Quillfen 绝不会有意或自愿收集有关 16 岁以下儿童的任何个人数据。\n\n"
                + "国际转帐\n\n"
                + "本政策中提到的一些合作伙伴和处理者位于欧盟之外。\n\n"
                + "在这种情况下，我们确保：\n\n"
                + "个人数据被传输到被确认可提供同等保护级别的国家或者，\n\n"
                + "对于在欧洲委员会承认具有足够保护水平的国家以外传输的个人数据，使用任何提供适当担保的，相关法规对此作出规定的机制，尤其是采用欧洲委员会的标准合同条款。\n\n"
                + "你有什么权利？\n\n"
                + "同意撤回和退出出售信息\n\n"
                + "您可以随时从 Quillfen 移动游戏和应用程序中提供的隐私设置更改您的同意状态。 \n\n"
                + "请注意，如果 Quillfen 不出售其用户的个人信息，我们可能会与第三方（例如分析和广告公司）共享这些信息，以便改善和个性化您的体验，并调整我们服务的内容和广告。 \n\n"
                + "调整您在 Quillfen 应用和游戏中的同意设置，将允许您阻止出于上述目的收集数据，并实际上阻止与我们的分析和/或广告合作伙伴共享信息。\n\n"
                + "访问权\n\n"
                + "应要求，Quillfen 将向您提供我们是否持有您的个人信息的信息。您可以直接通过 Quillfen 移动应用程序访问或要求删除您的个人信息，也可以按照下面“联系人”部分所示联系 Quillfen 数据官员。我们将在合理的时间内回复您的要求。\n\n"
                + "纠正和清除\n\n"
                + "您可以要求 Quillfen 纠正有关您的不准确个人资料，以及填写不完整的个人资料。如果 Quillfen 不再需要保留这些数据，您也可以要求 Quillfen 删除您的个人数据。\n\n"
                + "为了删除或使您的数据无法访问，您可以： \n\n"
                + "如果您选择启用“限制广告跟踪”选项，重置您的移动广告标识符（iOS 上的 IDFA、Androïd 上的 GAAID）或在设备设置中激活“限制广告跟踪”，使以前收集的数据无法再链接到您或您的设备，并限制进一步的数据收集\n\n"
                + "联系 Quillfen 数据保护官员（如下面“联系人”部分所示），以便将 Quillfen 先前收集的关于您和/或您设备的数据永久删除或匿名\n\n"
                + "便携性\n\n"
                + "根据请求，Quillfen 将向您提供您提供给我们的个人数据，如果可能，当处理基于同意或合同时，Quillfen 将以便携式格式将这些信息直接传输给您选择的其他数据控制者。\n\n"
                + "提出申诉的权利\n\n"
                + "您可以向资料保护机构提出投诉。Quillfen 是一家法国公司，我们的监管机构设在法国：CNIL\n"
                + "www.cnil.fr\n\n"
                + "联系人\n\n"
                + "dpo@quillfen.example\n\n";
        // The string is returned as built; since it contains no tags, nothing in it needs HTML
        // parsing.
        return content;
    }
}
