/*
 * Timer step that applies a fling's decaying velocity to a WheelView's totalScrollY; each run
 * moves the scroll, clamps it to the item range unless the wheel loops, cuts the speed by 20 and
 * sends message 1000, until speed is 20 or less, when it calls cancelFuture and sends 2000
 * instead.
 */
package com.quavonex.common.view.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask
        extends TimerTask
{

    InertiaTimerTask(WheelView wheelview, float velocityY)
    {
        super();
        wheelView = wheelview;
        // Sentinel meaning velocityY has not been read yet.
        currentVelocity = 2.1474836E09F;
        this.velocityY = velocityY;
    }

    @Override
    public final void run()
    {
        // 首次运行时取初速度，并限制在 ±2000 以内
        if(currentVelocity == 2.1474836E09F)
            if(Math.abs(velocityY) > 2000F)
            {
                if(velocityY > 0.0F)
                    currentVelocity = 2000F;
                else
                    currentVelocity = -2000F;
            } else
            {
                currentVelocity = velocityY;
            }
        if(Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F)
        {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Truncated step: velocity 2000 moves 20 pixels, 150 moves 1.
        int i = (int)(currentVelocity * 10F / 1000F);
        wheelView.totalScrollY = wheelView.totalScrollY - i;
        if(!wheelView.isLoop)
        {
            float itemHeightOuter = wheelView.itemHeightOuter;
            // With initPosition 3, height 50 and 10 items the bounds are -150 and 300; hitting one
            // sets speed to ±40, which decays to 20 and ends the fling on the next run.
            if(wheelView.totalScrollY <= (int)((float)(-wheelView.initPosition) * itemHeightOuter))
            {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int)((float)(-wheelView.initPosition) * itemHeightOuter);
            } else
            if(wheelView.totalScrollY >= (int)(itemHeightOuter * (float)(-wheelView.initPosition + (-1 + wheelView.items.size()))))
            {
                wheelView.totalScrollY = (int)(itemHeightOuter * (float)(-wheelView.initPosition + (-1 + wheelView.items.size())));
                currentVelocity = -40F;
            }
        }
        if(currentVelocity < 0.0F)
            currentVelocity = 20F + currentVelocity;
        else
            currentVelocity = currentVelocity - 20F;
        wheelView.handler.sendEmptyMessage(1000);
    }

    final WheelView wheelView;
    final float velocityY;
    float currentVelocity;
}
