// Stand-in for the private module com.example.supportv1 (never published): the Application base
// class of MyApplication. The app calls none of its members.
package com.example.supportv1.app;

import android.app.Application;

public class BaseApplication extends Application {
}
