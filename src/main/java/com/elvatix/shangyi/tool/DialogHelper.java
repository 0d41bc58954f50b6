/*
 * Builds and shows the app's modal dialogs: each public show method inflates a layout into an
 * AlertDialog window, fills its labels from the arguments or a model item, and wires button clicks
 * to send numbered messages to a SafeHandler supplied by the caller. Every dialog is created
 * through showDialog, which sets size, dim, gravity and cancel behaviour, and stores the new
 * dialog in one static field. Most click listeners read that field when clicked rather than when
 * built, so they act on whichever dialog was shown last. The receiver tells outcomes apart only by
 * the message's what value and, for some, by a String or model object in obj.
 */
package com.elvatix.shangyi.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.CheckedIndex;
import com.elvatix.shangyi.model.CommitPeisongItem;
import com.elvatix.shangyi.model.response.MybookTihuoItem;
import com.elvatix.shangyi.model.response.actuals.ActualsGoodOrderListItem;
import com.elvatix.shangyi.tool.toast.ToastUtils;
import com.elvatix.shangyi.ui.activity.base.BaseFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;

/**
 * Holds only static state and methods, so every dialog shown through it shares the dialog and
 * screen-size fields below.
 */
public class DialogHelper {

    /**
     * Replaced on every showDialog call; dismissDialog and the button listeners close whatever
     * dialog this points to at click time.
     */
    private static Dialog dialog;
    /**
     * Refreshed from the default display on each showDialog call and read only there, for the
     * full-width and full-height cases.
     */
    private static int screenWidth, screenHeight;

    /**
     * Shows a fixed-size dialog that cannot be cancelled by back or outside touch, sits at the
     * window's default gravity, and returns the inflated root for the caller to fill.
     */
    public static View inflateDialog(Context context, int layoutId) {
        return showDialog(context, layoutId, false, false, false, false);
    }

    /**
     * Returns the inflated layout root so callers can look up and wire its views; the dialog
     * itself is reachable only through the static field.
     */
    public static View showDialog(Context context, int layoutId, boolean canCancel, boolean isTop, boolean fullWidth, boolean fullHeight) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // The layout's root element must be a RelativeLayout, or this cast throws a
        // ClassCastException before any dialog is created.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
        dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // show() runs before setContentView because AlertDialog installs its own content the first
        // time it is shown, which would replace a view set earlier.
        dialog.show();
        window.setContentView(layout);

        // AlertDialog can set this flag when its own content has no text field; clearing it lets
        // the soft keyboard open for EditText fields in the custom layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Takes effect because FLAG_DIM_BEHIND is added after setAttributes; 0.7 darkens the
        // activity behind to 70 percent.
        params.dimAmount = 0.7f;
        if (fullWidth)
            params.width = screenWidth;
        // Leaves room for the status bar, e.g. a 1920-pixel-high screen with a 72-pixel status bar
        // gives a 1848-pixel dialog.
        if (fullHeight)
            params.height = screenHeight- BaseFragmentActivity.statusBarHeight;

        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (isTop)
            window.setGravity(Gravity.TOP);
        // One flag covers both outside touches and the back key, so a non-cancelable dialog closes
        // only through its own buttons or dismissDialog.
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.setCancelable(canCancel);
        return layout;
    }

    /**
     * Closes only the most recently shown dialog, and does nothing when none has been shown or it
     * is already closed.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Title and button text depend on both flags: fabu alone gives the buy-publish title; type 2
     * overrides the title and turns the button blue, while fabu still decides the button text.
     * Confirm sends what 8004 and then dismisses.
     */
    public static void showPurchaseConfirmDialog(final Context context, final int type, String product_name, String product_code, String num, String price, final SafeHandler handler, boolean fabu) {
        View view = inflateDialog(context, R.layout.layout_dialog_purchase_confirm);
        TextView title_Tv = view.findViewById(R.id.dialogTitle);

        TextView product_name_Tv = view.findViewById(R.id.tv_product_name);
        product_name_Tv.setText("名称：" + StringUtils.nullToEmpty(product_name));

        TextView product_code_Tv = view.findViewById(R.id.tv_product_code);
        product_code_Tv.setText("代码：" + StringUtils.nullToEmpty(product_code));

        TextView buy_num_Tv = view.findViewById(R.id.tv_buy_num);
        buy_num_Tv.setText("数量：" + StringUtils.nullToEmpty(num));

        TextView price_Tv = view.findViewById(R.id.tv_price);
        price_Tv.setText("价格：" + StringUtils.nullToEmpty(price));

        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        // Cancel only dismisses; no message reaches the handler.
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        rightBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(8004);
            }
            dialog.dismiss();
        });
        if (fabu) {
            title_Tv.setText("挂买确认");
            rightBtn.setText("确认发布");
        }
        // Runs after the fabu branch so the type 2 title wins; e.g. type 2 with fabu true shows
        // the sales title with the publish button text.
        if (type == 2) {
            title_Tv.setText("销售要约确认");
            rightBtn.setBackgroundResource(R.drawable.bg_btn_rightbottom_007aff_20);
            rightBtn.setText("确认销售");
            if (fabu) {
                rightBtn.setText("确认发布");
            }
        }
    }

    /**
     * Reads item getters directly, so item must not be null; confirm sends what 8001 then
     * dismisses, cancel only dismisses.
     */
    public static void showUnregistConfirmDialog(final Context context, MybookTihuoItem item, final SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_unregist_confirm);
        TextView product_name_Tv = view.findViewById(R.id.tv_product_name);
        product_name_Tv.setText("名称：" + item.getGoodname());
        TextView product_code_Tv = view.findViewById(R.id.codeTv);
        product_code_Tv.setText("代码：" + item.getGoodid());
        TextView hourseTv = view.findViewById(R.id.hourseTv);
        hourseTv.setText("仓库：" + item.getWhname());
        TextView buy_num_Tv = view.findViewById(R.id.tv_buy_num);
        buy_num_Tv.setText("数量：" + item.getRealquant());
        TextView unitTv = view.findViewById(R.id.unitTv);
        unitTv.setText("单位：" + item.getUnit());
        TextView title_Tv = view.findViewById(R.id.dialogTitle);

        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        rightBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(8001);
            }
            dialog.dismiss();
        });
    }

    /**
     * Unlike most confirm dialogs, both buttons notify the handler: the left one sends 5001 and
     * the right one 5002, and each then dismisses.
     */
    public static void showPeisongFeeConfirmDialog(final Context context, MybookTihuoItem item, String peisongfei, final SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_peisongfei_confirm);
        TextView feeTv = view.findViewById(R.id.feeTv);
        feeTv.setText("￥" + StringUtils.nullToEmpty(peisongfei));
        TextView product_name_Tv = view.findViewById(R.id.tv_product_name);
        product_name_Tv.setText("名称：" + item.getGoodname());
        TextView product_code_Tv = view.findViewById(R.id.codeTv);
        product_code_Tv.setText("代码：" + item.getGoodid());
        TextView hourseTv = view.findViewById(R.id.hourseTv);
        hourseTv.setText("仓库：" + item.getWhname());
        TextView buy_num_Tv = view.findViewById(R.id.tv_buy_num);
        buy_num_Tv.setText("数量：" + item.getRealquant());
        TextView unitTv = view.findViewById(R.id.unitTv);
        unitTv.setText("单位：" + item.getUnit());
        TextView title_Tv = view.findViewById(R.id.dialogTitle);

        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(5001);
            }
            dialog.dismiss();
        });
        rightBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(5002);
            }
            dialog.dismiss();
        });
    }

    /**
     * Shows a full-width, full-height, cancelable bottom sheet with its own window animation,
     * where the user picks a quantity and submits it.
     */
    public static void showPickOrderDialog(Context context, ActualsGoodOrderListItem item, int type, SafeHandler handler) {
        View view = showDialog(context, R.layout.layout_dialog_pickorder_bottom, true, false, true, true);
        // the cancel button closes this dialog, even if another one has been shown since
        Dialog pickDialog = dialog;
        if (pickDialog != null && pickDialog.getWindow() != null) {
            pickDialog.getWindow().setWindowAnimations(R.style.popuStyle2);
        }
        TextView goodName = view.findViewById(R.id.tv_product_name);
        goodName.setText(item.getGoodname() + "/" + item.getGoodid());
        TextView oppuserid = view.findViewById(R.id.tv_oppuserid);
        oppuserid.setText(item.getOppuserid());
        TextView orderPrice = view.findViewById(R.id.tv_orderprice);
        orderPrice.setText("￥" + item.getOrderprice());
        TextView actquant = view.findViewById(R.id.tv_actquant);
        actquant.setText(item.getActquant());
        TextView orderNo = view.findViewById(R.id.tv_orderno);
        orderNo.setText(item.getOrderno());
        TextView loginUserTv = view.findViewById(R.id.tv_login_user);
        loginUserTv.setText("当前登录账号：" + StringUtils.nullToEmpty(UserSession.getUserName()));
        EditText numEdit = view.findViewById(R.id.numEdi);
        ImageView minus = view.findViewById(R.id.doMinus);
        // Minus never lowers below 1: "3" becomes "2", "1" stays "1", and an empty field stays
        // empty; a non-empty value must parse as an int.
        minus.setOnClickListener(v -> {
            String nowNum = numEdit.getText().toString();
            if (!StringUtils.isEmpty(nowNum)) {
                int num = Integer.parseInt(nowNum);
                if (num > 1) {
                    num = num - 1;
                }
                numEdit.setText("" + num);
            } else {
                numEdit.setText("");
            }
        });
        ImageView add = view.findViewById(R.id.doAdd);
        // Plus starts an empty field at "1" and otherwise adds one, e.g. "5" becomes "6".
        add.setOnClickListener(v -> {
            String nowNum = numEdit.getText().toString();
            if (StringUtils.isEmpty(nowNum)) {
                numEdit.setText("1");
            } else {
                int num = Integer.parseInt(nowNum);
                numEdit.setText("" + (num + 1));
            }
        });
        TextView buy = view.findViewById(R.id.doBuy);
        // Sends what 8003 with the field's raw text, which may be empty, and leaves the sheet
        // open; handler is used without a null check, so it must not be null here.
        buy.setOnClickListener(v -> {
            Message msg = new Message();
            msg.what = 8003;
            msg.obj = numEdit.getText().toString();
            handler.sendMessage(msg);
        });
        ImageView cacel = view.findViewById(R.id.doCancel);
        cacel.setOnClickListener(v -> {
            pickDialog.dismiss();
        });
        // Type 2 switches the sheet to blue styling and the sell wording; other types keep the
        // layout's defaults.
        if (type == 2) {
            LinearLayout numLin = view.findViewById(R.id.numLin);
            numLin.setBackgroundResource(R.drawable.bg_007aff_edge_2);
            minus.setBackgroundResource(R.color.bg_007AFF);
            add.setBackgroundResource(R.color.bg_007AFF);
            buy.setBackgroundResource(R.drawable.bg_corner_007aff_7);
            buy.setText("立即摘卖");
            numEdit.setHint("输入摘卖量");
        }
    }

    /**
     * Reuses the purchase confirm layout for an order taken from the list; num is shown as passed,
     * price comes from the item. Confirm sends what 8004, the same code as
     * showPurchaseConfirmDialog.
     */
    public static void showOrderSellConfirmDialog(final Context context, ActualsGoodOrderListItem item, String num, int type, SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_purchase_confirm);
        TextView product_name_Tv = view.findViewById(R.id.tv_product_name);
        product_name_Tv.setText("名称：" + item.getGoodname());
        TextView product_code_Tv = view.findViewById(R.id.tv_product_code);
        product_code_Tv.setText("代码：" + item.getGoodid());
        TextView buy_num_Tv = view.findViewById(R.id.tv_buy_num);
        buy_num_Tv.setText("数量：" + num);
        TextView price_Tv = view.findViewById(R.id.tv_price);
        price_Tv.setText("价格：￥" + item.getOrderprice());
        TextView title_Tv = view.findViewById(R.id.dialogTitle);
        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        rightBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(8004);
            }
            dialog.dismiss();
        });
        // Types other than 1 and 2 keep the title and button text from the layout.
        if (type == 1) {
            title_Tv.setText("摘买确认");
            rightBtn.setText("确认摘买");
        } else if (type == 2) {
            title_Tv.setText("摘卖确认");
            rightBtn.setBackgroundResource(R.drawable.bg_btn_rightbottom_007aff_20);
            rightBtn.setText("确认摘卖");
        }
    }

    /**
     * Full-screen, cancelable chooser: the buy entry sends 8001 and the sell entry 8002, each then
     * dismissing; the close icon only dismisses.
     */
    public static void showPurchaseInviteDialog(Context context, SafeHandler handler) {
        View view = showDialog(context, R.layout.layout_dialog_purchase_invite, true, false, true, true);
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.popuStyle2);
        }
        LinearLayout doBuy = view.findViewById(R.id.duBuy);
        LinearLayout doSell = view.findViewById(R.id.duSell);

        doBuy.setOnClickListener(v -> {
            if (handler != null)
                handler.sendEmptyMessage(8001);
            dialog.dismiss();
        });

        doSell.setOnClickListener(v -> {
            if (handler != null)
                handler.sendEmptyMessage(8002);
            dialog.dismiss();
        });

        ImageView cancelImg = view.findViewById(R.id.doCancel);
        cancelImg.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Collects a password twice for the delivery order number shown; cancel only dismisses, and
     * the dialog stays open while any check fails.
     */
    public static void showTihuoPasswordDialog(final Context context, String orderNum, SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_input_tihuo_password);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView numTv = view.findViewById(R.id.tv_delivery_order_num);
        numTv.setText(orderNum);
        EditText passwordEdit = view.findViewById(R.id.et_password);
        EditText passwordAgainEdit = view.findViewById(R.id.et_password_again);
        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        rightBtn.setOnClickListener(v -> {
            // Checks run in this order: first entry empty, second entry empty, mismatch, then
            // format. So the format check happens only after both entries match. The trimmed
            // password is checked and sent as 4001.
            if (StringUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                ToastUtils.showText(context, "请输入密码");
                passwordEdit.requestFocus();
                KeyboardUtils.showKeyboard(passwordEdit, context);
                return;
            }
            if (StringUtils.isEmpty(passwordAgainEdit.getText().toString().trim())) {
                ToastUtils.showText(context, "请再次输入密码");
                passwordAgainEdit.requestFocus();
                KeyboardUtils.showKeyboard(passwordAgainEdit, context);
                return;
            }
            if (!passwordAgainEdit.getText().toString().trim().equals(passwordEdit.getText().toString().trim())) {
                ToastUtils.showText(context, "两次密码不一致");
                return;
            }
            if (!StringUtils.isValidPassword(passwordEdit.getText().toString().trim())) {
                ToastUtils.showText(context, "密码需包含字母和数字，长度是8-16位");
                passwordEdit.requestFocus();
                KeyboardUtils.showKeyboard(passwordEdit, context);
                return;
            }

            // Without a handler the dialog still closes after a valid entry, but the password goes
            // nowhere.
            if (handler != null) {
                Message msg = new Message();
                msg.what = 4001;
                msg.obj = passwordEdit.getText().toString().trim();
                handler.sendMessage(msg);
            }
            dialog.dismiss();
        });
    }

    /**
     * Fills name, code, quantity and price, then sets the title by type; confirm sends what 9004
     * and dismisses.
     */
    public static void showPurchaseConfirmJDialog(Context context, String name, String code, String num, String price, int type, SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_purchase_confirm_j);
        TextView title_Tv = view.findViewById(R.id.dialogTitle);
        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        rightBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(9004);
            }
            dialog.dismiss();
        });
        TextView contentTv = view.findViewById(R.id.dialog_text);
        contentTv.setText("名称：" + StringUtils.nullToEmpty(name));
        TextView code_Tv = view.findViewById(R.id.codeTv);
        code_Tv.setText("代码：" + StringUtils.nullToEmpty(code));
        TextView num_Tv = view.findViewById(R.id.numTv);
        num_Tv.setText("数量：" + StringUtils.nullToEmpty(num));
        TextView price_Tv = view.findViewById(R.id.priceTv);
        price_Tv.setText("价格：" + StringUtils.nullToEmpty(price));
        // Only types 2 and 3 reach the shared button text below; any other type returns early,
        // keeping the layout's own title and button text.
        if (type == 2) {
            title_Tv.setText("发布购买确认");
        } else if (type == 3) {
            title_Tv.setText("发布销售确认");
            rightBtn.setBackgroundResource(R.drawable.bg_btn_rightbottom_007aff_20);
        } else {
            return;
        }
        rightBtn.setText("确认发布");
    }

    /**
     * Lets the user pick a stock entry from kucunList and enter a delivery quantity; checkedIndex
     * is owned by the caller, so the last choice is kept and preselected the next time this dialog
     * opens.
     */
    public static void showKucunDeliveryDialog(Context context, ArrayList<String> kucunList, CheckedIndex checkedIndex, SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_kucunjiaohuo);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView kucunTv = view.findViewById(R.id.kucunTv);
        RelativeLayout selectKucunBtn = view.findViewById(R.id.selectKucun);
        // Opens a separate single-choice dialog preselected at the stored index; the index must be
        // a valid position in kucunList for the label lookup.
        selectKucunBtn.setOnClickListener(v -> {
            new QMUIDialog.CheckableDialogBuilder(context)
                    .setCheckedIndex(checkedIndex.getCheckedIndex())
                    .addItems(kucunList.toArray(new String[]{}), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The picker's dialog parameter shadows the static field, so the
                            // dismiss below closes only the picker, not the delivery dialog.
                            checkedIndex.setCheckedIndex(which);
                            kucunTv.setText(kucunList.get(which));
                            kucunTv.setTextColor(context.getResources().getColor(R.color.txt_333333));
                            dialog.dismiss();
                        }
                    })
                    .create(R.style.QMUI_Dialog)
                    .show();
        });
        EditText quantityEdit = view.findViewById(R.id.edi);
        quantityEdit.setOnClickListener(v -> {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            if (handler != null) {
                // Waits 200 ms before focusing and raising the keyboard, and does neither when
                // handler is null, since the delay is posted through it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        quantityEdit.requestFocus();
                        KeyboardUtils.showKeyboard(quantityEdit, context);
                    }
                }, 200);
            }
        });
        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        rightBtn.setOnClickListener(v -> {
            // A whitespace-only entry is cleared and rejected; otherwise what 8004 is sent with
            // the trimmed quantity text and the dialog closes.
            if (StringUtils.isEmpty(quantityEdit.getText().toString().trim())) {
                quantityEdit.setText("");
                ToastUtils.showText(context, "请输入交货数量");
                return;
            }
            if (handler != null) {
                Message msg = new Message();
                msg.what = 8004;
                msg.obj = quantityEdit.getText().toString().trim();
                handler.sendMessage(msg);
            }
            dialog.dismiss();
        });
    }

    /**
     * Collects delivery details for one pickup bill and sends them as a CommitPeisongItem under
     * what 9001; the bill id is taken from tihuoItem.
     */
    public static void showDistributionInfoDialog(final Context context, MybookTihuoItem tihuoItem, SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_tihuo_input_distribution_info);
        TextView billidTv = view.findViewById(R.id.billidTv);
        billidTv.setText(StringUtils.nullToEmpty(tihuoItem.getBillid()));
        EditText nameEdi = view.findViewById(R.id.nameEdi);
        EditText addrEdi = view.findViewById(R.id.addrEdi);
        EditText mobileEdi = view.findViewById(R.id.mobileEdi);
        EditText postcodeEdi = view.findViewById(R.id.postcodeEdi);
        EditText idcardEdi = view.findViewById(R.id.idcardEdi);
        EditText companyEdi = view.findViewById(R.id.companyEdi);
        RelativeLayout idcardTypeRe = view.findViewById(R.id.idcardTypeRe);
        // The ID type picker offers a single entry and stores nothing; the choice affects no field
        // of the item sent.
        idcardTypeRe.setOnClickListener(v -> {
            ArrayList<String> typeList = new ArrayList<>();
            typeList.add("身份证");
            new QMUIDialog.CheckableDialogBuilder(context)
                    .setCheckedIndex(0)
                    .addItems(typeList.toArray(new String[]{}), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create(R.style.QMUI_Dialog)
                    .show();
        });
        // A one-element array lets the listeners update the chosen sex index, since captured
        // locals must be effectively final; it starts at 0, so the first option is sent when the
        // user never picks.
        int[] sexIndex = new int[1];
        RelativeLayout sexRe = view.findViewById(R.id.sexRe);
        TextView sexTv = view.findViewById(R.id.sexTv);
        sexRe.setOnClickListener(v -> {
            ArrayList<String> sexList = new ArrayList<>();
            sexList.add("男");
            sexList.add("女");
            new QMUIDialog.CheckableDialogBuilder(context)
                    .setCheckedIndex(sexIndex[0])
                    .addItems(sexList.toArray(new String[]{}), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sexIndex[0] = which;
                            sexTv.setText(sexList.get(which));
                            dialog.dismiss();
                        }
                    })
                    .create(R.style.QMUI_Dialog)
                    .show();
        });
        Button leftBtn = view.findViewById(R.id.leftBtn);
        Button rightBtn = view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(v -> dialog.dismiss());
        // Fields are checked in order name, address, phone, postcode, ID number; the first empty
        // one gets focus, the keyboard and a prompt, and stops the submit.
        rightBtn.setOnClickListener(v -> {
            String name = nameEdi.getText().toString();
            if (StringUtils.isEmpty(name)) {
                nameEdi.requestFocus();
                KeyboardUtils.showKeyboard(nameEdi, context);
                ToastUtils.showText(context, "请输入收货人姓名");
                return;
            }
            String addr = addrEdi.getText().toString();
            if (StringUtils.isEmpty(addr)) {
                addrEdi.requestFocus();
                KeyboardUtils.showKeyboard(addrEdi, context);
                ToastUtils.showText(context, "请输入地址");
                return;
            }
            String mobile = mobileEdi.getText().toString();
            if (StringUtils.isEmpty(mobile)) {
                mobileEdi.requestFocus();
                KeyboardUtils.showKeyboard(mobileEdi, context);
                ToastUtils.showText(context, "请输入电话");
                return;
            }
            String postcode = postcodeEdi.getText().toString();
            if (StringUtils.isEmpty(postcode)) {
                postcodeEdi.requestFocus();
                KeyboardUtils.showKeyboard(postcodeEdi, context);
                ToastUtils.showText(context, "请输入邮编");
                return;
            }
            String id = idcardEdi.getText().toString();
            if (StringUtils.isEmpty(id)) {
                idcardEdi.requestFocus();
                KeyboardUtils.showKeyboard(idcardEdi, context);
                ToastUtils.showText(context, "请输入证件号码");
                return;
            }
            // Company is optional and trimmed, while the required fields are passed on untrimmed.
            String company = companyEdi.getText().toString().trim();
            CommitPeisongItem peisongItem = new CommitPeisongItem();
            peisongItem.setBillid(tihuoItem.getBillid());
            peisongItem.setName(name);
            peisongItem.setSex(sexIndex[0] == 0 ? "男" : "女");
            peisongItem.setId(id);
            peisongItem.setPhone(mobile);
            peisongItem.setCode(postcode);
            peisongItem.setAddr(addr);
            peisongItem.setCompany(company);
            // The dialog is not dismissed here; it stays open after sending.
            Message msg = new Message();
            msg.what = 9001;
            msg.obj = peisongItem;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Not cancelable by back or outside touch; the three text links send 9001, 9002 and 9003
     * without closing, while only the right button sends 8001 and closes.
     */
    public static void showRegistDealDialog(Context context, SafeHandler handler) {
        View view = showDialog(context, R.layout.layout_dialog_confirm_registdeal, false, false, false, false);
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(9001);
            }
        });
        TextView tv2 = view.findViewById(R.id.tv2);
        tv2.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(9002);
            }
        });
        TextView tv3 = view.findViewById(R.id.tv3);
        tv3.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(9003);
            }
        });
        Button leftBtn = view.findViewById(R.id.leftBtn);
        // Cancel closes without telling the handler.
        leftBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        Button rightBtn = view.findViewById(R.id.rightBtn);
        rightBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(8001);
            }
            dialog.dismiss();
        });
    }

    /**
     * Single-button notice: it shows the given text, sends what 1004 and then dismisses.
     */
    public static void showWaitPeisongFeeDialog(Context context, String title, SafeHandler handler) {
        View view = inflateDialog(context, R.layout.layout_dialog_waitpeisongfei);
        TextView titleTv = view.findViewById(R.id.contentTv);
        titleTv.setText(StringUtils.nullToEmpty(title));
        Button iKnowBtn = view.findViewById(R.id.doCancel);
        iKnowBtn.setOnClickListener(v -> {
            if (handler != null)
                handler.sendEmptyMessage(1004);
            dialog.dismiss();
        });
    }
}
