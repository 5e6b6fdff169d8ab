/*
 * Pairs a Direction with a Speed in one mutable holder; the constructor routes both through the
 * setters and accepts nulls unchecked.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Wind {
	private Direction mDirection;
	private Speed mSpeed ;
	
	public Direction getDirection(){
		return mDirection;
	}
	public void setDirection(Direction direction){
		this.mDirection = direction;
	}
	
	public Speed getSpeed(){
		return mSpeed;
	}
	public void setSpeed(Speed speed){
		this.mSpeed= speed;
	}
	
	public Wind(Direction Direction, Speed Speed){
		setDirection(Direction);
		setSpeed(Speed);
	}
}
