package kr.co.weltalio.amasia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMSquareTextView;

public class MyPinSettingActivity extends AMActivity {
    /*
        변수
     */
    int pin = 30;
    /**
     * The pin loaded in onCreate, used to tell whether a save is needed.
     */
    private int initialPin;
    /**
     * Created once in onCreate, so savePin must not run before onCreate.
     */
    Toast toast;

    /*
        뷰
     */
    TextView subTitleTextView;
    TextView defaultPinTextView;
    AMSquareTextView pinTextView;
    SeekBar seekBar;
    RelativeLayout allBtn;

    /*
        뷰 액션들
     */
    // 핀 텍스트 업데이트
    final void updatePinText() {
        // The pin is filled into the format string's placeholder.
        String pinStr = String.format(getString(R.string.multimsg_pin2), pin);
        pinTextView.setText(pinStr);
    }

    // Seekbar 변화 액션
    private SeekBar.OnSeekBarChangeListener seekBarListener = new PinSeekBarListener2(this);


    // Save 액션
    public void savePin(final Runnable callback) {
        JsonParams params = new JsonParams();
        // The request body is built even when the unchanged branch sends nothing.
        params.put("chatPin", pin);
        /*
            개별채팅 핀이 그대로인 경우에는 저장을 거치치 않고,
            pin 변경이 있는 경우는 저장을 거치게 된다.
         */
        if (pin == initialPin) {
            // pin 변화 없는 경우는 변경 저장하지 않음
            toast.show();
        } else {
            // The callback is only passed on along this path; an unchanged pin just shows the
            // toast.
            RetrofitService.getApiWithActivity(this)
                    .updateUserInfo(UserSession.getInstance().getToken(),
                            UserSession.getInstance().user.getUserId(), params.toRequestBody())
                    .enqueue(new PinSaveCallback(this, this, callback));
        }
    }

    /*
        seek bar 값을 핀 값으로 변환 (10 단위로 내린 뒤 30을 더함)
     */
    public int roundToPin(int progress) {
        // For example, progress 47 gives 47 - 7 + 30 = 70, and progress 0 gives 30.
        return progress - progress % 10 + 30;
    }

    /*
        액티비티 소환부
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pin_setting);

        String toastMessage = getString(R.string.change_ok);
        toast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT);

        // 초기값 설정
        pin = UserSession.getInstance().user.getChatPin();
        // Stored pins below 30 are raised to 30, the lowest value roundToPin can return.
        pin = (pin >= 30) ? pin : 30;
        updatePinText();

        // 네비게이션 설정
        String defaultTitle = getString(R.string.pin_setting_default_title);
        String defaultInfo = getString(R.string.pin_setting_default_info);
        setActionBarTitle(defaultTitle);
        subTitleTextView.setText(defaultInfo);
        defaultPinTextView.setVisibility(View.INVISIBLE);

        // okbutton 동작 설정
        findViewById(R.id.ok_btn).setOnClickListener(new PinSettingClickListener(this));

        // Pin 세팅 (using seek bar)
        initialPin = pin;
        // Finds the first position whose rounded value reaches pin; pin 50 stops at position 20.
        int seekBarPosition = 0;
        while(true) {
            if(pin <= roundToPin(seekBarPosition)) break;
            seekBarPosition++;
        }
        seekBar.setProgress(seekBarPosition);

        // Seekbar 설정
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }
}
