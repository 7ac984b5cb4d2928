package app.ads.repository

import app.ads.AdsRepository

/**
 * The singleton binding over the ads API.
 */
class AdsRepositoryImpl(val api: AdsRepository)
