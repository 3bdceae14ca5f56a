/*
 * Has no fields: any JSON body decodes into it and nothing is kept.
 */
package com.alratec.scavenger.api.apiResponse.IncreasePickupOrder;

public class IncreasePickupOrderDetails {
}
