/*
 * Replaces the tweet in TwitterPostDialog with direct messages. Each friend picked in the popup
 * list gets the post text as a direct message. selectFriend toggles a friend's selected flag and
 * recolours that row. sendTweet hands over to the superclass only when at least one friend is
 * selected. postTweet sends one message per selected friend, collects the users whose send failed,
 * and reports the outcome to the listener.
 */
package com.telvetor.twitter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bulkypix.abyescape.android.R;
import com.telvetor.twitter.popup.PopupActionDialog;

import java.util.ArrayList;

import twitter4j.TwitterException;

public class TwitterPostDirectDialog extends TwitterPostDialog {
	public TwitterPostDirectDialog(Twitter.DialogListener listener) {
		super(listener);
     }

     /**
      * Method that responds to the click event in the direct list of users.
      * @param source The popup holding the list of users
      * @param pos The selected position
      */
  	@Override
  	protected void selectFriend(PopupActionDialog source, int pos) {
  		View view = source.getActionItemView(pos);
  		FriendActionItem f = (FriendActionItem) source.getActionItem(pos);
  		// Tapping a row twice deselects it again, and the flag alone decides whether postTweet
  		// messages that friend.
  		f.selected = !f.selected;
  		TextView tv = (TextView) view.findViewById(R.id.tv_title);
  		TextView stv = (TextView) view.findViewById(R.id.tv_subtitle);
  		// Selected rows show both lines in light blue. Unselected rows go back to a dark title and
  		// a slightly lighter subtitle.
  		if (f.selected) {
  			tv.setTextColor(Color.rgb(143, 170, 251));
  			stv.setTextColor(Color.rgb(143, 170, 251));
  		} else {
  			tv.setTextColor(Color.rgb(31, 31, 31));
  			stv.setTextColor(Color.rgb(65, 65, 65));
  		}
  	}

  	@Override
  	protected void checkFriends() {
  		// No check of friends necessary
  	}

  	@Override
  	protected void sendTweet(final View v) {
  		if (checkTwitter()) {
  			// A null addUserMenu and an empty friends list both lead to the "No friends selected"
  			// toast.
  			if (addUserMenu != null && friendsList.size() > 0) {
  				// Loop through all of the friends and see if one or more are
  				// selected
  				int counter = 0;
  				for (FriendActionItem f : friendsList) {
  					// If the friend is selected
  					if (f.selected) {
  						counter++;
  					}
  				}
  				if (counter > 0) {
  					super.sendTweet(v);
  				} else {
  					Toast.makeText(getActivity(), "Friends Loaded but no one selected", 2000).show();
  				}
  			} else {
  				Toast.makeText(getActivity(), "No friends selected", 2000).show();
  			}
  		}
  	}

  	@Override
  	protected void postTweet(final View view, final Activity activity) {
  		Twitter twitter = Twitter.getTwitterInstance();
  		ArrayList<String> errors = new ArrayList<String>();
  		// A TwitterException for one friend does not stop the loop, so the remaining friends still
  		// get their messages.
  		for (FriendActionItem f : friendsList) {
  			if (f.selected) {
  				try {
  					twitter.sendDirectMessage(f.user, getPostText().getText().toString());
  				} catch (TwitterException e) {
  					errors.add(f.user);
  				}
  			}
  		}
  		if (mListener != null) {
  			Bundle values = new Bundle();
  			// For example, with three selected friends and one failed send, onTwitterError
  			// receives a bundle holding that one user under "USERS". With no failures, onComplete
  			// gets an empty bundle.
  			if (errors.isEmpty()) {
  				mListener.onComplete(values);
  			} else {
  				values.putStringArrayList("USERS", errors);
  				mListener.onTwitterError(new TwitterError(
  					"There was an error during the direct message to some user. Please check the exception values.",
  					values));
  			}

  		}
  	}
  	
}
