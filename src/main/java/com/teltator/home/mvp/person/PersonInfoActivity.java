package com.teltator.home.mvp.person;

import androidx.appcompat.app.AppCompatActivity;

public class PersonInfoActivity extends AppCompatActivity {
}
